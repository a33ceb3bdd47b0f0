/*
 * Binds a sign-in panel's variables onto its seven views: a title, a phone sign-in button, an "or"
 * separator, an e-mail button and a web view. Each setter stores its value, sets one dirty bit and
 * requests a rebind. Later, executeBindings takes and clears the dirty bits under the lock and
 * updates only the views whose bits are set. The container and the web view show in turn, never
 * together. The separator shows only while both sign-in options are shown. Theme colors and text
 * sizes are applied only on a full rebind.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ui.widget.DigitsLogoutAuthButton;
import ru.zalvero.util.DataBinders;
import ru.zalvero.util.ThemeColors;

public class ComponentAuthorizationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Bound variables, written by the setters and read only in executeBindings. Until a setter
     * runs, the booleans are false and the references are null.
     */
    private boolean webViewShown;
    private boolean phoneHidden;
    private View.OnClickListener buttonClickListener;
    private String title;
    private com.digits.sdk.android.AuthCallback callback;
    private boolean emailHidden;
    // views
    public final LinearLayout container;
    public final DigitsLogoutAuthButton digitsButton;
    public final TextView titleText;
    private final FrameLayout frame;
    private final TextView orText;
    private final Button emailButton;
    public final WebView webView;
    /**
     * Bits 0x1 to 0x20 mark the six variables in setter order, and 0x40 marks a full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 0x40.
     */
    private long dirtyFlags = -1;
    
    /**
     * mapBindings finds the seven bound views by binding index. Each tag is then cleared because
     * it was only needed to find the view. setRootTag links the root view to this binding.
     * invalidateAll then queues the first full bind.
     */
    public ComponentAuthorizationBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.digitsButton = (DigitsLogoutAuthButton) bindings[3];
        this.digitsButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.orText = (TextView) bindings[4];
        this.orText.setTag(null);
        this.emailButton = (Button) bindings[5];
        this.emailButton.setTag(null);
        this.webView = (WebView) bindings[6];
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Replaces any pending bits with 0x40 alone. Every view check also tests 0x40, so the next
     * pass reapplies all six variables and the theme styling.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The setters share one pattern: store the value, OR in the variable's bit under the lock,
     * notify observers with the property id, then request a rebind. Several setters called before
     * the next frame are merged into a single pass.
     */
    public void setWebViewShown(boolean webViewShown) {
        this.webViewShown = webViewShown;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setPhoneHidden(boolean phoneHidden) {
        this.phoneHidden = phoneHidden;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    /**
     * The callback reaches digitsButton only when bit 0x10 or the full-rebind bit is set, under
     * mask 0x50.
     */
    public void setCallback(com.digits.sdk.android.AuthCallback callback) {
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setEmailHidden(boolean emailHidden) {
        this.emailHidden = emailHidden;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    
    /**
     * Always returns false, because this binding watches no observable fields; the constructor
     * passes 0 as their count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind that a setter or invalidateAll requested. It first works out visibilities
     * from the snapshot of bits, then pushes them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean webViewShown;
        int phoneVisibility;
        View.OnClickListener buttonClickListener;
        String title;
        com.digits.sdk.android.AuthCallback callback;
        int emailVisibility = 0;
        boolean emailShown = false;
        boolean changeWebViewVisibility;
        int orTextVisibility = 0;
        
        // The bits are copied and cleared in one locked step. A setter that runs during the pass
        // then sets a bit for the next pass, and that change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        webViewShown = this.webViewShown;
        buttonClickListener = this.buttonClickListener;
        title = this.title;
        callback = this.callback;
        // The container is shown only while the web view is hidden, so the two swap places. For
        // example, webViewShown=true gives false here, and the container is hidden while the web
        // view is shown.
        changeWebViewVisibility = ((dirtyFlags & 0x41L) != 0) && !webViewShown;
        
        phoneVisibility = 0;
        // Phone visibility is worked out when phoneHidden changed (0x2) or on a full rebind
        // (0x40). Hidden maps to GONE, so the button takes no space in the layout.
        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (this.phoneHidden) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            phoneVisibility = this.phoneHidden ? View.GONE : View.VISIBLE;
        }
        
        // The email values are worked out when either the email bit (0x20) or the phone bit (0x2)
        // is set. The separator depends on both, so it must be recomputed when either changes.
        if ((dirtyFlags & 0x62L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (emailHidden) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The fallback 0 is only used when mask 0x60 is clear. In that case emailButton's
            // visibility is not applied anyway.
            emailVisibility = (dirtyFlags & 0x60L) != 0 ? (emailHidden ? View.GONE : View.VISIBLE) : 0;
            emailShown = !emailHidden;
            if ((dirtyFlags & 0x62L) != 0) {
                if (!emailHidden) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        
        // currentFlag holds "phone shown". Bit 0x400 is set above only when the email option is
        // shown, so currentFlag stays false whenever the email option is hidden.
        boolean currentFlag = false;
        if ((dirtyFlags & 0x400L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (this.phoneHidden) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            currentFlag = !this.phoneHidden;
        }
        
        // the separator is shown only while both the phone and the e-mail options are shown
        if ((dirtyFlags & 0x62L) != 0) {
            // Example: phoneHidden=false and emailHidden=false give currentFlag true, so orText is
            // VISIBLE. With emailHidden=true, emailShown is false, so currentFlag is false and
            // orText is GONE.
            if (!emailShown) {
                currentFlag = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (currentFlag) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            orTextVisibility = currentFlag ? View.VISIBLE : View.GONE;
        }
        
        // Both views are updated together under the webViewShown bit, so they cannot fall out of
        // step.
        if ((dirtyFlags & 0x41L) != 0) {
            DataBinders.ViewBinder.setVisibleFlag(container, changeWebViewVisibility);
            DataBinders.ViewBinder.setVisibleFlag(webView, webViewShown);
        }
        // Texts, theme colors and text sizes are read only on a full rebind. A theme change is not
        // picked up until invalidateAll runs again.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(digitsButton, digitsButton.getResources().getString(R.string.to_authorize_by_phone));
            DataBinders.ViewBinder.setRoundedBackground(digitsButton, ThemeColors.getThemeColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
            digitsButton.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            digitsButton.setTypeface(Typeface.DEFAULT);
            DataBinders.TextBinder.setTextSizeUnit(digitsButton, digitsButton.getResources().getDimension(R.dimen.button_text_size_data_binding), 0);

            DataBinders.ViewBinder.setRoundedBackground(emailButton, ThemeColors.getThemeColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
            emailButton.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            emailButton.setTypeface(Typeface.DEFAULT);
            DataBinders.TextBinder.setTextSizeUnit(emailButton, emailButton.getResources().getDimension(R.dimen.button_text_size_data_binding), 0);

        }

        // Each guard pairs a variable's bit with 0x40. For example, 0x42 applies phoneVisibility
        // on a phoneHidden change or on a full rebind, and 0x48 does the same for the title text.
        if ((dirtyFlags & 0x42L) != 0) {
            digitsButton.setVisibility(phoneVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            digitsButton.setCallback(callback);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            orText.setVisibility(orTextVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            emailButton.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            emailButton.setVisibility(emailVisibility);
        }

    }

    /**
     * Uses the default DataBindingComponent, so it is the same as the four-argument overload.
     */
    public static ComponentAuthorizationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ComponentAuthorizationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ComponentAuthorizationBinding)DataBindingUtil.inflate(inflater, R.layout.component_authorization, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Only accepts a root view that carries this layout's tag, and throws a RuntimeException
     * otherwise. Nothing is bound until the queued rebind runs.
     */
    public static ComponentAuthorizationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/component_authorization_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentAuthorizationBinding(bindingComponent, view);
    }
}
