/*
 * A checked exception, with one shared instance NO_CLINICS whose message is "No clinics in
 * region".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoClinicsException extends Exception
{
    @NotNull
    public static final NoClinicsException NO_CLINICS = new NoClinicsException("No clinics in region");

    public NoClinicsException(String message)
    {
        super(message);
    }
}
