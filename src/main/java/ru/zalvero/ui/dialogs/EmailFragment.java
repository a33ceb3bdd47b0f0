/*
 * Onboarding page that sends an e-mail address to ZalveroApiManager.subscribeEmail. A button click
 * reads the field and validates it. It disables the button while a request is pending, and on
 * success updates the binding and hides the keyboard. Errors show a dialog, preferring the
 * server's message over a generic string.
 */
package ru.zalvero.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.AboutFirePage4Binding;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.util.AlertDialogs;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.ViewHelper;

import rx.Subscription;

public class EmailFragment extends Fragment {

    AboutFirePage4Binding binding;

    /**
     * The pending subscribe request, cancelled when the fragment is destroyed, so that no callback
     * reaches a detached fragment. A page swiped out of view keeps it.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = AboutFirePage4Binding.inflate(inflater, container, false);
        binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                submitEmail(binding.email.getText().toString());
            }
        });
        return binding.getRoot();
    }

    /**
     * Runs from the success callback: sets the binding's showSubscribe flag and hides the soft
     * keyboard.
     */
    final void showLoading() {
        binding.setShowSubscribe(true);
        ViewHelper.hideKeyboard(getActivity());
    }

    final void submitEmail(final String email) {
        // An empty address never reaches the network and only prompts the user to enter one.
        if (!CommonUtils.isEmpty(email)) {
            // Disabling the button blocks a second request while one is pending. Each callback
            // re-enables it.
            binding.subscribeButton.setEnabled(false);
            subscription = ZalveroApiManager.subscribeEmail(email).subscribe(new ApiSubscriber(new ApiSubscriber.ApiNextListener() {
                @Override
                public void onNext(final Object response) {
                    showLoading();
                    binding.subscribeButton.setEnabled(true);
                }
            }, new ApiSubscriber.ErrorCallback() {
                @Override
                public void onError(final ApiSubscriber.ApiError apiError) {
                    binding.subscribeButton.setEnabled(true);
                    // Prefer the server's error message, fall back to a generic one
                    String message = com.annimon.stream.Optional.ofNullable(apiError.response).map(ErrorInfoMapper.getInstance()).map(ErrorMessageMapper.getInstance()).orElse(null);
                    if (!CommonUtils.isEmpty(message)) {
                        showMessage(message);
                    } else {
                        showMessage(getString(R.string.error_server_error));
                    }
                }
            }));
        } else {
            showMessage(getString(R.string.enter_email));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no valid address was ever submitted.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    final void showMessage(final String messageText) {
        AlertDialogs.createMessageDialog(getContext(), messageText).show();
    }

}
