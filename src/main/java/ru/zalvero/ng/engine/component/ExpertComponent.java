/*
 * Shows a "send question to expert" item. Only when the component data has an expertId does it
 * look up the user note with that id and make a click pass the question screen action for that
 * expert to logRecord.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FillerSendQuestionToExpertBinding;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.navigation.ScreenActions;

public class ExpertComponent extends EntityComponent {

    public ExpertComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        FillerSendQuestionToExpertBinding binding = FillerSendQuestionToExpertBinding.inflate(LayoutInflater.from(context), parent, false);
        // Without expertId no click listener is set through the binding.
        if (data.hasParam("expertId")) {
            // The lookup runs once per createView, not on each click.
            EntityObject expert = NoteDataManager.findNote("user", data.getInt("expertId"));
            binding.setOnClickListener(view -> logRecord(ScreenActions.questionScreen(expert)));
        }
        return binding.getRoot();
    }
}
