/*
 * Decides whether a view holds sensitive input, guarded by the crash-shield handler, which turns
 * failures into a false answer. Only a TextView can match. It is tested in turn as a password
 * field, a card number, a person name, a postal address, a phone field and an email field, and the
 * first match gives true. Each test first checks whether the checker object is flagged as
 * crashing. If it is flagged, or if the test throws, the test counts as not matched and the
 * remaining tests still run.
 */
package unnamed;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class SensitiveInputChecker {
    @NotNull
    public static final SensitiveInputChecker INSTANCE = new SensitiveInputChecker();

    public static final boolean isSensitiveInput(View view) {
        SensitiveInputChecker checker = INSTANCE;
        // While the class itself is flagged as crashing, no test runs and the answer is false.
        boolean disabled = CrashShieldHandler.isObjectCrashing(SensitiveInputChecker.class);
        boolean result = false;
        if (disabled) {
            return false;
        }
        try {
            // A view that is not a TextView skips every test, so result stays false.
            if (view instanceof TextView) {
                TextView passwordView = (TextView) view;
                boolean isPassword;
                if (!CrashShieldHandler.isObjectCrashing(checker)) {
                    try {
                        // A password match is input type exactly 128, or otherwise a
                        // PasswordTransformationMethod. A field masked by its transformation
                        // counts even when its input type is different.
                        isPassword = passwordView.getInputType() == 128 ? true
                                : passwordView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, checker);
                        isPassword = false;
                    }
                } else {
                    isPassword = false;
                }
                // The card check reads the view's text and runs only if the password test failed.
                // Each later test likewise runs only when all earlier ones failed.
                if (!isPassword && !checker.isValidCardNumber((TextView) view)) {
                    TextView nameView = (TextView) view;
                    boolean isPersonName;
                    if (!CrashShieldHandler.isObjectCrashing(checker)) {
                        try {
                            // Input types here and below must equal the value exactly. Any other
                            // value, including one that adds further bits to 96, 112, 3 or 32,
                            // does not match.
                            isPersonName = nameView.getInputType() == 96;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, checker);
                            isPersonName = false;
                        }
                    } else {
                        isPersonName = false;
                    }
                    if (!isPersonName) {
                        TextView addressView = (TextView) view;
                        boolean isPostalAddress;
                        if (!CrashShieldHandler.isObjectCrashing(checker)) {
                            try {
                                isPostalAddress = addressView.getInputType() == 112;
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, checker);
                                isPostalAddress = false;
                            }
                        } else {
                            isPostalAddress = false;
                        }
                        if (!isPostalAddress) {
                            TextView phoneView = (TextView) view;
                            boolean isPhone;
                            if (!CrashShieldHandler.isObjectCrashing(checker)) {
                                try {
                                    isPhone = phoneView.getInputType() == 3;
                                } catch (Throwable e) {
                                    CrashShieldHandler.handleThrowable(e, checker);
                                    isPhone = false;
                                }
                            } else {
                                isPhone = false;
                            }
                            if (!isPhone) {
                                TextView emailView = (TextView) view;
                                boolean isEmail;
                                if (!CrashShieldHandler.isObjectCrashing(checker)) {
                                    try {
                                        // Besides input type 32, a field whose current text is
                                        // non-empty and matches the platform email pattern also
                                        // counts. A plain text field that holds an address is
                                        // therefore flagged.
                                        if (emailView.getInputType() == 32) {
                                            isEmail = true;
                                        } else {
                                            String text = ViewHierarchy.getTextOfView(emailView);
                                            if (text != null && text.length() != 0) {
                                                isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                            } else {
                                                isEmail = false;
                                            }
                                        }
                                    } catch (Throwable e) {
                                        CrashShieldHandler.handleThrowable(e, checker);
                                        isEmail = false;
                                    }
                                } else {
                                    isEmail = false;
                                }
                                if (!isEmail) {
                                    return result;
                                }
                            }
                        }
                    }
                }
                result = true;
            }
            return result;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, SensitiveInputChecker.class);
            return false;
        }
    }

    /**
     * Returns true only when the view's text, with all whitespace removed, is 12 to 19 characters
     * long, holds only digits and passes the Luhn check. Other text, or a throwable reported to
     * the crash-shield handler, gives false.
     */
    public final boolean isValidCardNumber(TextView view) {
        boolean disabled = CrashShieldHandler.isObjectCrashing(this);
        boolean result = false;
        if (disabled) {
            return false;
        }
        try {
            String text = ViewHierarchy.getTextOfView(view);
            // Only whitespace is removed. Separators such as dashes stay in and make the digit
            // test fail.
            String digits = new Regex("\\s").replace(text, "");
            int length = digits.length();
            if (length >= 12 && length <= 19) {
                int position = length - 1;
                int sum;
                // Luhn checksum, walking from the last digit.
                if (position >= 0) {
                    // doubleDigit starts false, so the last digit is added unchanged and every
                    // second digit to its left is doubled.
                    boolean doubleDigit = false;
                    sum = 0;
                    while (true) {
                        int next = position - 1;
                        char charAt = digits.charAt(position);
                        if (!Character.isDigit(charAt)) {
                            return false;
                        }
                        int digit = Character.digit(charAt, 10);
                        if (digit < 0) {
                            throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                        }
                        if (doubleDigit) {
                            digit *= 2;
                            if (digit > 9) {
                                // A doubled value above 9 becomes the sum of its two digits. For
                                // 8, the value 16 becomes 16 % 10 + 1 = 7.
                                digit = digit % 10 + 1;
                            }
                        }
                        sum += digit;
                        doubleDigit ^= true;
                        if (next < 0) {
                            break;
                        }
                        position = next;
                    }
                } else {
                    sum = 0;
                }
                // Example: 4111 1111 1111 1111 becomes 16 digits. The eight undoubled ones add 8,
                // the seven doubled ones add 14, and the doubled leading 4 adds 8, for 30. Since
                // 30 is divisible by 10, the result is true.
                if (sum % 10 == 0) {
                    result = true;
                }
            }
            return result;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
            return false;
        }
    }
}
