package auth.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Marker annotation for types, fields, methods and constructors.
 */
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@KeepForSdk
public @interface SdkVisibleMarker {}
