// Stand-in for PermissionsDispatcher 3.x's PermissionRequest (not served by any registry).
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
