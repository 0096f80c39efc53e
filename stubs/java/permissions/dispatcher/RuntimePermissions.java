// Stand-in for the PermissionsDispatcher library, which no registry serves. Marks an activity whose
// permission checks run through its hand-written *PermissionsDispatcher class.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
