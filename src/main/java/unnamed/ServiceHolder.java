/*
 * Holds one static, mutable ImageVector, which stays null until assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

final public class ServiceHolder
{
    public static ImageVector content;
}
