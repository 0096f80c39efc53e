// Stand-in for the PermissionsDispatcher library, which no registry serves. A PermissionRequest
// that also runs the guarded method, with the arguments it was asked with, once the permissions
// are granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
