/*
 * Checks, with no screen started, how the poll list sorts closed polls: the same two polls go to
 * filterVotablePolls and to filterResultPolls, and each result is compared.
 */
package ru.zalvero.ng.engine.component.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zalvero.database.object.EntityObject;

/** A closed poll is among the results only when someone voted in it; the polls test reaches open polls only. */
@RunWith(RobolectricTestRunner.class)
public class PollListComponentTest {

    /**
     * Builds a closed poll with the given id and vote count; the active flag and the count are its
     * only params.
     */
    private static EntityObject poll(int id, int votes) {
        EntityObject poll = new EntityObject();
        poll.setId(id);
        poll.putParam("PARAM_POLL_ACTIVE", false);
        poll.putParam("PARAM_VOTES_COUNT", votes);
        return poll;
    }

    @Test
    public void closedPollsWithVotesAreResults() {
        EntityObject withVotes = poll(1393, 2);
        List<EntityObject> polls = Arrays.asList(withVotes, poll(1394, 0));

        // Neither poll is open, so none is votable; of the two, only 1393 with its two votes is a
        // result, while 1394 with none is dropped.
        assertTrue(PollListComponent.filterVotablePolls(polls).isEmpty());
        assertEquals(Collections.singletonList(withVotes), PollListComponent.filterResultPolls(polls));
    }
}
