/*
 * Collects a name, theme and text for a question to an expert and sends them as a
 * DiscussionRequest. createView pre-fills the name, from the session user (and locks the field) or
 * from the last saved value. A "sendQuestionEvent" runs validateInput, disables the inputs and
 * starts the request. The shared sending flag blocks a second send until
 * QuestionCompletionListener clears it.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.PrefsManager;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.server.DiscussionRequest;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.util.ViewHelper;

/**
 * Holds the form and its validation patterns. holder and sending are package-private so that the
 * question callbacks can reach them.
 */
public class QuestionComponent extends EntityComponent {

    /**
     * Set by createView. validateInput treats a null holder as invalid input and shows no message.
     */
    QuestionHolder holder;

    private Pattern namePattern;

    private Pattern textPattern;

    /**
     * Re-entry guard. It is set to true at the start of a send and reset to false on a failed
     * validation or by QuestionCompletionListener.onCompleted.
     */
    boolean sending;

    public QuestionComponent(final ComponentObject entity, final BaseComponent parentComponent) {
        super(entity, parentComponent);
        // A name must start with a Latin or Cyrillic letter and then contain only such letters,
        // whitespace and dots. Ё is listed on its own because it lies outside the А-Я range. For
        // example, "ivan i." matches, while "Anna-Maria" and "1van" do not. The flags make the
        // check case-insensitive for Cyrillic as well.
        this.namePattern = Pattern.compile("^[A-ZА-ЯЁ][A-ZА-ЯЁ\\s\\.]*$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        // With DOTALL the dot also matches newlines, so a whole value matches only if it has at
        // least one non-whitespace character. For example, "  hi\n" matches and "   " does not.
        this.textPattern = Pattern.compile("\\s*\\S(.*\\n|.*).*", Pattern.DOTALL);
        this.sending = false;
    }

    @Override
    public View createView(final Context context, final ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.component_question_entity, container, false);
        this.holder = QuestionHolder.getOrCreate(view);
        // A logged-in user's name is used and cannot be edited. Otherwise the name last accepted
        // by validateInput is restored from preferences.
        String name = SessionManager.getUserName();
        if (!TextUtils.isEmpty(name)) {
            this.holder.nameEdit.setEnabled(false);
        } else {
            name = PrefsManager.getPreferences().getString("questionUserName", "");
        }
        // When a name is already filled in, focus moves to the theme field after layout, since the
        // name needs no input.
        if (!TextUtils.isEmpty(name)) {
            this.holder.nameEdit.setText(name);
            ViewHelper.addGlobalLayoutListenerOnce(view, QuestionLayoutListener.create(this));
        }
        return view;
    }

    @Override
    public void onEvent(final KeyValue kv) {
        switch (kv.key) {
            case "sendQuestionEvent":
                // Any event that arrives while a send is in progress is ignored.
                if (!this.sending) {
                    this.sending = true;
                    ViewHelper.hideKeyboard(ActivityStackManager.getCurrentScreen());
                    // The inputs stay disabled and the progress indicator stays visible until
                    // QuestionRefreshTask re-enables them after completion.
                    if (this.validateInput()) {
                        this.holder.setInputsEnabled(false);
                        final String name = this.holder.nameEdit.getText().toString();
                        final String theme = this.holder.themeEdit.getText().toString();
                        final String text = this.holder.textEdit.getText().toString();
                        this.sendQuestion(theme, this.entity.getInt("expertId"), name, text);
                    } else {
                        this.sending = false;
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows only the first problem it finds. It returns
     * true only when all three fields pass.
     */
    public boolean validateInput() {
        boolean allValid = false;
        if (this.holder != null) {
            final String name = this.holder.nameEdit.getText().toString();
            final String theme = this.holder.themeEdit.getText().toString();
            final String text = this.holder.textEdit.getText().toString();
            int errorResId;
            // Two or more empty fields get a single generic error
            if (com.annimon.stream.Stream.of(new String[] {name, theme, text}).filter(EmptyStringPredicate.get()).count() >= 2L) {
                errorResId = R.string.need_fill_all_fields;
            } else {
                final Matcher nameMatcher = this.namePattern.matcher(name);
                final Matcher themeMatcher = this.textPattern.matcher(theme);
                final Matcher textMatcher = this.textPattern.matcher(text);
                // The name is checked first. The other fields are checked only after it passes.
                if (name.isEmpty() || !nameMatcher.matches()) {
                    errorResId = R.string.question_need_validate_name;
                } else {
                    // A valid name is saved for the next visit even if the theme or text then
                    // fails validation.
                    SharedPreferences prefs = PrefsManager.getPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("questionUserName", name);
                    editor.apply();
                    if (theme.isEmpty() || !themeMatcher.matches()) {
                        errorResId = R.string.question_need_fill_theme;
                    } else if (text.isEmpty() || !textMatcher.matches()) {
                        errorResId = R.string.question_need_fill_text;
                    } else {
                        allValid = true;
                        // errorResId is set on every path so that it is definitely assigned, but
                        // it is only shown when validation fails.
                        errorResId = 0;
                    }
                }
            }
            if (!allValid) {
                SnackbarHelper.showInfo(errorResId);
            }
        }
        return allValid;
    }

    /**
     * Callbacks are delivered on the Android main thread, because each of them touches views or
     * the current activity.
     */
    private void sendQuestion(final String theme, final int expertId, final String name, final String text) {
        final DiscussionRequest dr = new DiscussionRequest(theme, expertId, name, text);
        ZalveroApiManager.send(dr)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(QuestionSuccessConsumer.create(this), QuestionErrorHandler.get(), QuestionCompletionListener.create(this)));
    }

    /**
     * Looks up the name, theme and text EditTexts in the question layout, and enables or disables
     * them as a group.
     */
    public static class QuestionHolder extends ViewGroupHolder {
        public EditText nameEdit;
        public EditText themeEdit;
        public EditText textEdit;

        protected QuestionHolder(final View container) {
            super(container);
            this.nameEdit = (EditText) container.findViewById(R.id.component_question_name);
            this.themeEdit = (EditText) container.findViewById(R.id.component_question_theme);
            this.textEdit = (EditText) container.findViewById(R.id.component_question_text);
        }

        /**
         * Returns the holder stored in the view's tag if there is one, and otherwise builds a new
         * holder from the view.
         */
        public static QuestionHolder getOrCreate(final View container) {
            Object t = container.getTag();
            if (t == null) {
                QuestionHolder questionHolder = new QuestionHolder(container);
                return questionHolder;
            }
            return (QuestionHolder) t;
        }

        /**
         * Disabling the fields also shows a progress indicator over the container, and enabling
         * them hides it again.
         */
        public void setInputsEnabled(final boolean state) {
            this.nameEdit.setEnabled(state);
            this.themeEdit.setEnabled(state);
            this.textEdit.setEnabled(state);
            if (state) {
                ViewHelper.hideProgress(this.container);
            } else {
                ViewHelper.showProgress(this.container);
            }
        }
    }

}
