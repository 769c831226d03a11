package app.support;

import android.content.Context;

import java.util.UUID;

/**
 * A new device id; AppUtils stores it, so it is made once per install.
 */
public class DeviceUuidFactory {

    public DeviceUuidFactory(Context context) {
    }

    /**
     * Each call returns a new random UUID, 36 characters including hyphens.
     */
    public String getDeviceUuid() {
        return UUID.randomUUID().toString();
    }
}
