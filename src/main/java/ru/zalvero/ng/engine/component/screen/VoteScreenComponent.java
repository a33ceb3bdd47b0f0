/*
 * Builds the vote screen: one content region holding a component for the poll given by "pollId",
 * and the screen named with the vote title string. The component is shown either as an open vote
 * or as results, depending on PARAM_OPEN_VOTE. The section type and id params are copied through
 * to the component unchanged.
 */
package ru.zalvero.ng.engine.component.screen;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;

public class VoteScreenComponent extends SectionedListScreen {

    public VoteScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        EntityObject vote = new EntityObject();
        int pollId = componentObject.getInt("pollId");
        vote.setType("vote");
        final DCScreenComponentObject screen = (DCScreenComponentObject) this.data;
        ViewComponentObject voteComponent = new ViewComponentObject(vote);
        DCRegion contentRegion = new DCRegion("content");
        voteComponent.putParam("pollId", pollId);
        // true gives "vote", false gives "voteResult".
        voteComponent.setType(componentObject.getBoolean("PARAM_OPEN_VOTE") ? "vote" : "voteResult");
        voteComponent.putParam("PARAM_SECTION_TYPE", componentObject.getString("PARAM_SECTION_TYPE"));
        voteComponent.putParam("PARAM_SECTION_ID", componentObject.getInt("PARAM_SECTION_ID"));
        // showVoteSuccess is passed on only when true, so a false value leaves the param unset.
        if(componentObject.getBoolean("showVoteSuccess")) {
            voteComponent.putParam("showVoteSuccess", componentObject.getBoolean("showVoteSuccess"));
        }
        contentRegion.addViewComponent(voteComponent);
        screen.addRegion(contentRegion);
        screen.putParam("name", ZalveroApplication.getInstance().getResources().getString(R.string.vote_title));
    }

}
