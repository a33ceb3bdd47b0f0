/*
 * A completion callback for the poll results request that marks the results component's data as
 * loaded and removes the progress overlay from the root view. If the component's data carries a
 * true showVoteSuccess flag, it also shows the your-voice-is-allowed snackbar in the additional
 * color. This is the same key VoteResponseHandler puts on the action it logs after a vote.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.util.ViewHelper;

final class PollResultCompletionHandler implements ApiSubscriber.ApiCompletionListener {

    private final PollResultComponent component;
    private final View rootView;

    private PollResultCompletionHandler(PollResultComponent component, View rootView) {
        this.component = component;
        this.rootView = rootView;
    }

    public static ApiSubscriber.ApiCompletionListener create(PollResultComponent component, View rootView) {
        return new PollResultCompletionHandler(component, rootView);
    }

    @Override
    public void onCompleted() {
        this.component.setDataStatus(DCCollectionComponent.DataStatus.LOADED);
        ViewHelper.hideProgress(this.rootView);
        if (this.component.data.getBoolean("showVoteSuccess")) {
            SnackbarHelper.showAdditionalColor(R.string.your_voice_is_allowed);
        }
    }

}
