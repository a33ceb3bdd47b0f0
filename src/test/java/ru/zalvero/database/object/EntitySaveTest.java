/*
 * Saves EntityObject graphs under Robolectric with the real application and reads them back
 * through NoteDataManager's lookups by type and id. The tests cover four cases: a first save of
 * two linked objects, the key a saved object takes on, an update to an object already stored, and
 * linking and unlinking stored objects with no save call after.
 */
package ru.zalvero.database.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.zalvero.ng.engine.manager.NoteDataManager;

/** Saving new linked objects stores each once, with its id, params and the link between them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class EntitySaveTest {

    @Test
    public void linkedNewEntitiesAreSavedOnce() {
        EntityObject jot = new EntityObject();
        jot.setType("jot");
        jot.setId(7);
        jot.putParam("text", "hello");
        EntityObject venue = new EntityObject();
        venue.setType("venue");
        venue.setId(3);
        // each side links back to the other, which must not make save recurse
        jot.linkEntity(venue);
        // Only the jot is saved, yet the venue's link is read back from the stored jot, so the
        // linked object is stored with it.
        jot.save();

        // One stored jot shows that the mutual link did not produce a second copy.
        assertEquals(1, NoteDataManager.findNotesOfType("jot").size());
        EntityObject stored = NoteDataManager.findNote("jot", 7);
        assertEquals("hello", stored.getString("text"));
        assertEquals(3, stored.getOtherEntitiesOfType("venue").get(0).getId());
    }

    @Test
    public void savedObjectTakesTheStoredKey() {
        EntityObject memo = new EntityObject();
        memo.setType("memo");
        memo.setId(4);
        // A new object reports 0 until it has been stored.
        assertEquals(0, memo.getGeneratedId());
        memo.save();
        // the key copyToRealmOrUpdate matches on is the one the object now reports
        assertNotEquals(0, memo.getGeneratedId());
        assertEquals(memo.getGeneratedId(), NoteDataManager.findNote("memo", 4).getGeneratedId());
    }

    @Test
    public void storedObjectIsUpdatedInPlace() {
        EntityObject card = new EntityObject();
        card.setType("card");
        card.setId(6);
        card.putParam("text", "old");
        card.save();

        EntityObject loaded = NoteDataManager.findNote("card", 6);
        // An object just read back starts clean, so the edits below are its only changes.
        assertFalse(loaded.isDirtyFlag());
        loaded.putParam("text", "new");
        // a list that grew without markDirty is still seen as a change
        EntityObject child = new EntityObject();
        child.setType("cardPart");
        child.setId(1);
        loaded.getChildren().add(child);
        loaded.save();

        // Still one card, so the save updated the stored record instead of adding another.
        assertEquals(1, NoteDataManager.findNotesOfType("card").size());
        EntityObject again = NoteDataManager.findNote("card", 6);
        assertEquals("new", again.getString("text"));
        assertEquals(1, again.getChildren().size());
        // The reloaded card keeps the key of the loaded one, which confirms an in-place update.
        assertEquals(loaded.getGeneratedId(), again.getGeneratedId());
    }

    @Test
    public void linkAndUnlinkOfStoredEntitiesReachTheStore() {
        EntityObject pin = new EntityObject();
        pin.setType("pin");
        pin.setId(1);
        pin.save();
        EntityObject spot = new EntityObject();
        spot.setType("spot");
        spot.setId(2);
        spot.save();

        EntityObject storedPin = NoteDataManager.findNote("pin", 1);
        EntityObject storedSpot = NoteDataManager.findNote("spot", 2);
        // No save follows: linking two stored objects is expected to write the link at once.
        storedPin.linkEntity(storedSpot);
        // Read afresh from the store, the spot sees the pin, so the link is recorded on both
        // sides.
        assertEquals(1, NoteDataManager.findNote("spot", 2).getOtherEntitiesOfType("pin").size());
        storedPin.unlinkEntity(storedSpot);
        assertEquals(0, NoteDataManager.findNote("pin", 1).getOtherEntitiesOfType("spot").size());
        assertEquals(0, NoteDataManager.findNote("spot", 2).getOtherEntitiesOfType("pin").size());
    }
}
