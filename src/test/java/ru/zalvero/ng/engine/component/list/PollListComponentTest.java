package ru.zalvero.ng.engine.component.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.PreferenceStore;

/** The polls list puts the polls one can still vote in above the results of the others. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
public class PollListComponentTest {

    private static EntityObject poll(int id, boolean active, int votes) {
        EntityObject poll = new EntityObject();
        poll.setId(id);
        poll.putParam("PARAM_POLL_ACTIVE", active);
        poll.putParam("PARAM_VOTES_COUNT", votes);
        return poll;
    }

    @Test
    public void votedPollsMoveToTheResults() {
        EntityObject open = poll(1391, true, 0);
        EntityObject voted = poll(1392, true, 4);
        EntityObject closedWithVotes = poll(1393, false, 2);
        EntityObject closedWithoutVotes = poll(1394, false, 0);
        PreferenceStore.getInstance().putTypedPreference("polls", 1392, "voted", true);
        List<EntityObject> polls = Arrays.asList(open, voted, closedWithVotes, closedWithoutVotes);

        assertEquals(Collections.singletonList(open), PollListComponent.filterVotablePolls(polls));
        assertTrue(open.getBoolean("PARAM_OPEN_VOTE"));
        // An inactive poll nobody voted in is in neither group.
        assertEquals(Arrays.asList(voted, closedWithVotes), PollListComponent.filterResultPolls(polls));
        assertFalse(voted.getBoolean("PARAM_OPEN_VOTE"));
    }
}
