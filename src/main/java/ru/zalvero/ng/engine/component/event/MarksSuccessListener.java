/*
 * Created on each refresh by EventMarksComponent.refreshMarks and bound to that component, it
 * copies three counts from the server response into the component's binding.
 */
package ru.zalvero.ng.engine.component.event;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.CountsResponse;

final class MarksSuccessListener implements ApiSubscriber.ApiNextListener {

    private final EventMarksComponent marksComponent;

    private MarksSuccessListener(EventMarksComponent marksComponent) {
        this.marksComponent = marksComponent;
    }

    public static ApiSubscriber.ApiNextListener create(EventMarksComponent marksComponent) {
        return new MarksSuccessListener(marksComponent);
    }

    @Override
    public void onNext(Object data) {
        CountsResponse countsResponse = (CountsResponse) data;
        // countMyLabels goes to your marks, countAllPeople to the people amount, countAllLabels to
        // the marks amount.
        marksComponent.binding.setYourMarks(countsResponse.data.countMyLabels);
        marksComponent.binding.setPeopleAmount(countsResponse.data.countAllPeople);
        marksComponent.binding.setMarksAmount(countsResponse.data.countAllLabels);
    }
}
