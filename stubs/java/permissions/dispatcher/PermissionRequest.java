// Stand-in for the PermissionsDispatcher library, which no registry serves. Handed to an
// @OnShowRationale method: proceed() asks the system again, cancel() gives up.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
