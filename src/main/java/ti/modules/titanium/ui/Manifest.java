/*
 * Exposes one permission name string as the constant Manifest.permission.C2D_MESSAGE.
 */
package ti.modules.titanium.ui;

public final class Manifest {

    public static final class permission
    {
                        public static final String C2D_MESSAGE="com.example.irapp.permission.C2D_MESSAGE";
            }
}
