/*
 * Contract for an account that holds a uid and a user token, each readable and writable.
 */
package video.account;

public interface UserAccount {

    public String getUid();

    public void setUid(String uid);

    public String getUserToken();

    public void setUserToken(String userToken);

}
