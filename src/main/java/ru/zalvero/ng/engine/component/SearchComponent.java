/*
 * Search bar with two modes, chosen by whether the component data carries an action. Without an
 * action, each text change is dispatched as a substring filter event, and losing focus hides the
 * keyboard. With an action, only the clear button is wired, and it passes that action to
 * logRecord. The keyboard is also hidden whenever the component pauses.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.SearchBarBinding;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.util.ViewHelper;

public class SearchComponent extends EntityComponent {

    /**
     * Значение isDefaultEmptySearch из конфигурации компонента
     */
    private boolean isDefaultEmptySearch;
    private int minTextLength;


    public SearchComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);

        // Both settings are read once here, so later changes to the configuration are not seen by
        // this instance.
        isDefaultEmptySearch = component.getBoolean("isDefaultEmptySearch");
        minTextLength = component.getInt("minTextLength");
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        SearchBarBinding binding = SearchBarBinding.inflate(LayoutInflater.from(context), parent, false);
        ActionObject openSelection = getData().getAction();
        // In the action mode no text watcher is set, so typing dispatches no filter events.
        if (openSelection == null) {
            bindDefault(binding);
        } else {
            bindWithSelection(binding, openSelection);
        }

        return binding.getRoot();
    }

    private void bindDefault(SearchBarBinding binding) {
        binding.setTextWatcher(createTextWatcher());
        binding.setFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // The keyboard is hidden through the current screen from ActivityStackManager
                // rather than through the view's own context.
                ViewHelper.hideKeyboardFromView(ActivityStackManager.getCurrentScreen(), v);
            }
        });
    }

    private void bindWithSelection(SearchBarBinding binding, ActionObject openSelection) {
        binding.setClearClickListener(v -> logRecord(openSelection));
    }

    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires after every edit, including clearing the field. The minimum length
                // and the empty-search choice are handed to EventFactory rather than checked here.
                dispatchEvent(EventFactory.substringFilter(editable.toString(), minTextLength, isDefaultEmptySearch));
            }
        };
    }

    @Override
    public void onPause() {
        ViewHelper.hideKeyboard(ActivityStackManager.getCurrentScreen());
    }
}
