// Stand-in for the PermissionsDispatcher library, which no registry serves. Marks the method that explains why the permissions are needed; it gets a PermissionRequest.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    /** The permissions, e.g. android.Manifest.permission.CAMERA. */
    String[] value();
}
