/*
 * Response wrapper for a user's membership data, whose payload type is the nested Content with a
 * type code, an end time and a server time. Unknown JSON properties are ignored on both classes.
 * Content compares and hashes all three fields with null-safe checks, while the outer class
 * compares no fields at all.
 */
package com.caltanex.pandasdk.net.body;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.caltanex.pandasdk.base.BaseJson;

import java.io.Serializable;

/**
 * 用户会员信息
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserVipBean extends BaseJson<UserVipBean.Content> implements Serializable {
    @Override
    public boolean canEqual(Object o) {
        return o instanceof UserVipBean;
    }

    /**
     * No field, including the inherited payload, is compared, so any two UserVipBean instances are
     * equal; the canEqual call on the argument lets a subclass refuse the match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserVipBean)) {
            return false;
        }
        if (!((UserVipBean) o).canEqual(this)) {
            return false;
        }
        return true;
    }

    /**
     * The constant 1 matches equals, which treats every instance as equal.
     */
    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "UserVipBean()";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Content implements Serializable {
        public int type = 0;
        public String end_time = "";
        public String system_time = "";

        public boolean canEqual(Object o) {
            return o instanceof Content;
        }

        /**
         * Fields are compared in the order type, end_time, system_time, and two null strings count
         * as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Content)) {
                return false;
            }
            Content other = (Content) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getType() != other.getType()) {
                return false;
            }
            String endTime = getEnd_time();
            String otherEndTime = other.getEnd_time();
            if (endTime == null ? otherEndTime != null : !endTime.equals(otherEndTime)) {
                return false;
            }
            String systemTime = getSystem_time();
            String otherSystemTime = other.getSystem_time();
            if (systemTime == null ? otherSystemTime != null : !systemTime.equals(otherSystemTime)) {
                return false;
            }
            return true;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSystem_time() {
            return system_time;
        }

        public int getType() {
            return type;
        }

        /**
         * Seeds with type plus 59, then folds in each string with multiplier 59, using 43 for
         * null. With the defaults, type 0 and two empty strings, it gives (59*59)*59 = 205379.
         */
        @Override
        public int hashCode() {
            int result = getType() + 59;
            String endTime = getEnd_time();
            result = result * 59 + (endTime == null ? 43 : endTime.hashCode());
            String systemTime = getSystem_time();
            return result * 59 + (systemTime != null ? systemTime.hashCode() : 43);
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setSystem_time(String system_time) {
            this.system_time = system_time;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "UserVipBean.Content(type=" + getType() + ", end_time=" + getEnd_time()
                    + ", system_time=" + getSystem_time() + ")";
        }
    }
}
