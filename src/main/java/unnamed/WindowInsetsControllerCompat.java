/*
 * The constructor picks the implementation once, by SDK level, and every call goes through impl.
 * On API 30 and up, Api30Impl writes appearance bits through the controller and, when it has a
 * window, mirrors the same bits on the decor view. Below that, LegacyNavBarImpl builds on
 * LegacyStatusBarImpl and LegacyImpl, which set and clear decor-view bits and window flags.
 * InsetsControllerImpl is the common base, and each of its own methods throws.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

/**
 * Controls the appearance of the system bars, through {@code WindowInsetsController}
 * on API 30 and up and through system UI visibility flags below.
 */
public final class WindowInsetsControllerCompat
{

    public WindowInsetsControllerCompat(
            @NonNull View view, @NonNull Window window)
    {
        InsetsHelper insetsCompat = new InsetsHelper(view);

        if (Build.VERSION.SDK_INT >= 30)
        {
            Api30Impl api30 = new Api30Impl(window.getInsetsController()
                                                    , insetsCompat);
            // window is set only on this path. The deprecated constructor leaves it null, so that
            // Api30Impl skips the decor-view updates.
            api30.window = window;
            impl = api30;
        }
        else
        {
            impl = new LegacyNavBarImpl(window, insetsCompat);
        }
    }

    public final InsetsControllerImpl impl;

    @Deprecated
    public WindowInsetsControllerCompat(@NonNull final WindowInsetsController controller)
    {
        // Built from the controller alone with no window, so only the controller's appearance is
        // changed.
        impl = new Api30Impl(controller, new InsetsHelper(controller));
    }

    public static class LegacyImpl
    extends InsetsControllerImpl
    {
        @NonNull
        public final InsetsHelper insetsCompat;
        @NonNull
        public final Window window;

        public LegacyImpl(@NonNull final Window window, @NonNull final InsetsHelper insetsCompat)
        {
            this.window = window;
            this.insetsCompat = insetsCompat;
        }

        /**
         * ORs n into the decor view's current flags and leaves the other bits as they were.
         */
        public final void addSystemUiFlags(final int n)
        {
            final View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(n | decorView.getSystemUiVisibility());
        }

        public final void removeSystemUiFlags(final int n)
        {
            // ~n & current clears only the bits of n. For n = 16, every bit except 0x10 is kept.
            final View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(~n & decorView.getSystemUiVisibility());
        }

        @Override
        public final void show()
        {
            // With types fixed at 8, only i == 8 passes the mask among 1, 2, 4 ... 256, so each
            // call only requests insets on the target view.
            for (int i = 1, types = 8; i <= 256; i <<= 1)
            {
                if ((i & types) != 0)
                {
                    if (i == 1)
                    {
                        this.removeSystemUiFlags(4);
                        this.window.clearFlags(1024);
                    }
                    else if (i != 2)
                    {
                        if (i == 8)
                        {
                            this.insetsCompat.target.requestApplyInsets();
                        }
                    }
                    else
                    {
                        this.removeSystemUiFlags(2);
                    }
                }
            }
        }
    }

    public static class LegacyStatusBarImpl
    extends LegacyImpl
    {
        public LegacyStatusBarImpl(final Window window, final InsetsHelper insetsCompat)
        {
            super(window, insetsCompat);
        }

        @Override
        public final boolean isAppearanceLightStatusBars()
        {
            // 0x2000 equals 8192, the bit that setAppearanceLightStatusBars sets and clears, so
            // this reads back what the setter writes.
            if ((this.window.getDecorView().getSystemUiVisibility() & 0x2000) != 0)
            {
                return true;
            }
            return false;
        }

        @Override
        public final void setAppearanceLightStatusBars(final boolean b)
        {
            // Turning on clears one window flag, adds the high bit Integer.MIN_VALUE (0x80000000)
            // as a window flag, then sets 8192. Turning off only clears 8192 and leaves the window
            // flags as they are.
            if (b)
            {
                this.window.clearFlags(67108864);
                this.window.addFlags(Integer.MIN_VALUE);
                this.addSystemUiFlags(8192);
            }
            else
            {
                this.removeSystemUiFlags(8192);
            }
        }
    }

    public static final class LegacyNavBarImpl
    extends LegacyStatusBarImpl
    {
        public LegacyNavBarImpl(final Window window, final InsetsHelper insetsCompat)
        {
            super(window, insetsCompat);
        }

        @Override
        public final void setAppearanceLightNavigationBars(final boolean b)
        {
            // Follows the same pattern as the status bar, using window flag 134217728 and bit 16
            // (0x10).
            if (b)
            {
                this.window.clearFlags(134217728);
                this.window.addFlags(Integer.MIN_VALUE);
                this.addSystemUiFlags(16);
            }
            else
            {
                this.removeSystemUiFlags(16);
            }
        }
    }

    public static final class Api30Impl
    extends InsetsControllerImpl
    {
        public final WindowInsetsController controller;
        public final InsetsHelper insetsCompat;
        public Window window;

        public Api30Impl(@NonNull WindowInsetsController controller, @NonNull InsetsHelper insetsCompat)
        {
            new SimpleArrayMap<>();
            this.controller = controller;
            this.insetsCompat = insetsCompat;
        }

        @Override
        public final boolean isAppearanceLightStatusBars()
        {
            controller.setSystemBarsAppearance(0, 0);
            // Bit 8 of the controller's appearance is the one setAppearanceLightStatusBars sets
            // for true.
            return (controller.getSystemBarsAppearance() & 8) != 0;
        }

        @Override
        public final void setAppearanceLightNavigationBars(final boolean b)
        {
            // Sets or clears appearance bit 16 through the controller's (appearance, mask) call.
            // It first mirrors the bit as 0x10 on the decor view when a window is known;
            // 0xFFFFFFEF is ~0x10.
            if (b)
            {
                if (this.window != null)
                {
                    final View decorView = this.window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                }
                controller.setSystemBarsAppearance(16, 16);
            }
            else
            {
                if (this.window != null)
                {
                    final View decorView2 = this.window.getDecorView();
                    decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & 0xFFFFFFEF);
                }
                controller.setSystemBarsAppearance(0, 16);
            }
        }

        @Override
        public final void setAppearanceLightStatusBars(final boolean b)
        {
            // Does the same for the status bar, with controller bit 8 and decor-view bit 0x2000;
            // 0xFFFFDFFF is ~0x2000.
            if (b)
            {
                if (this.window != null)
                {
                    final View decorView = this.window.getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
                }
                controller.setSystemBarsAppearance(8, 8);
            }
            else
            {
                if (this.window != null)
                {
                    final View decorView2 = this.window.getDecorView();
                    decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility()
                            & 0xFFFFDFFF);
                }
                controller.setSystemBarsAppearance(0, 8);
            }
        }

        @Override
        public final void show()
        {
            // Asks the target view to reapply insets before calling the controller's show.
            this.insetsCompat.target.requestApplyInsets();
            this.controller.show(0);
        }
    }

    /**
     * Base type for the implementations. Each method here throws NullPointerException via throw
     * null, so any subclass used through impl must override every method it is called with.
     */
    public static class InsetsControllerImpl
    {

        public boolean isAppearanceLightStatusBars()
        {
            throw null;
        }

        public void setAppearanceLightNavigationBars(final boolean b)
        {
            throw null;
        }

        public void setAppearanceLightStatusBars(final boolean b)
        {
            throw null;
        }

        public void show()
        {
            throw null;
        }
    }

}
