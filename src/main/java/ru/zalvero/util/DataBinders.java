/*
 * Static helpers that copy fields of an EntityObject, or plain values, into Android views: images
 * loaded through CommonUtils image requests, visibility, backgrounds, plain or HTML text,
 * formatted times, ratings, range bars and time lines. The helpers are grouped by target kind into
 * nested abstract classes that are only used through their static methods. Binders that take an
 * EntityObject accept null. They then hide the view, fall back to a theme color, or leave the view
 * unchanged. The "OrHide", "IfPresent" and "Hideable" variants set visibility as well as content.
 * The only shared state is the compiled tag pattern in TextBinder.
 */
package ru.zalvero.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ui.widget.RatingView;
import ru.zalvero.ui.widget.TimeLine;
import ru.zalvero.ui.widget.rangebar.ZalveroRangeBar;

public class DataBinders {

	private static final String TAG = DataBinders.class.getSimpleName();

	/**
	 * Each image binder resets the view first, by clearing a pending Glide load or by setting the
	 * placeholder, so a reused view does not keep an earlier image.
	 */
	public static abstract class ImageBinder {

		/**
		 * Shows the first attached entity of type "image". When the object is null or has no
		 * images, the view becomes INVISIBLE, so it keeps its layout space. Glide.clear cancels
		 * any earlier load into this view, so a late result for a previous item cannot overwrite
		 * this one.
		 */
		public static void bindFirstImage(ImageView imageView, EntityObject object) {
			Glide.clear(imageView);
			if (object != null) {
				final List<EntityObject> images = object.getOtherEntitiesOfType("image");
				// The isEmpty check is needed because get(0) on an empty list throws.
				EntityObject firstImage = images.isEmpty() ? null : images.get(0);
				if (firstImage != null) {
					imageView.setVisibility(View.VISIBLE);
					CommonUtils.createImageRequest(imageView.getContext(), firstImage).withExtraOptions().withDefaults().into(imageView);
				} else {
					imageView.setVisibility(View.INVISIBLE);
				}
			} else {
				imageView.setVisibility(View.INVISIBLE);
			}
		}

		public static void bindImageField(ImageView imageView, EntityObject object, String imageFieldName) {
			bindImageFieldWithPlaceholder(imageView, object, imageFieldName, null);
		}

		/**
		 * The image field holds an int id, which NoteDataManager.findImage resolves. The
		 * placeholder is set right away, so the view shows it (or nothing, when null) while the
		 * request runs. A null object leaves only the placeholder.
		 */
		public static void bindImageFieldWithPlaceholder(ImageView imageView, EntityObject object, String imageFieldName, Drawable placeholder) {
			imageView.setImageDrawable(placeholder);
			if (object != null) {
				EntityObject image = NoteDataManager.findImage(object.getInt(imageFieldName));
				ImageRequest requestBuilder = CommonUtils.createImageRequest(imageView.getContext(), image).withDefaults();
				// A non-null placeholder is used both while loading and on failure. Otherwise only
				// the request defaults apply.
				if (placeholder != null) {
					requestBuilder.placeholder(placeholder).error(placeholder);
				}
				requestBuilder.into(imageView);

			}
		}

		/**
		 * Works like bindImageFieldWithPlaceholder, but takes the image entity directly. A null
		 * image leaves only the placeholder in the view.
		 */
		public static void bindImage(ImageView imageView, EntityObject image, Drawable placeholder) {
			imageView.setImageDrawable(placeholder);
			if (image != null) {
				ImageRequest requestBuilder = CommonUtils.createImageRequest(imageView.getContext(), image).withDefaults();
				if (placeholder != null) {
					requestBuilder.placeholder(placeholder).error(placeholder);
				}
				requestBuilder.into(imageView);
			}
		}

		/**
		 * A missing object or image lookup sets the view to GONE, which removes it from layout,
		 * unlike the INVISIBLE used by bindFirstImage.
		 */
		public static void bindImageIfPresent(ImageView imageView, EntityObject object, String imageFieldName, Drawable placeholder) {
			if (object != null) {
				EntityObject image = NoteDataManager.findImage(object.getInt(imageFieldName));
				if (image != null) {
					bindImage(imageView, image, placeholder);
					imageView.setVisibility(View.VISIBLE);
				} else {
					imageView.setVisibility(View.GONE);
				}
			} else {
				imageView.setVisibility(View.GONE);
			}
		}

		public static void bindImageHideable(ImageView imageView, EntityObject object, String imageFieldName, boolean hide) {
			bindImageOrHide(imageView, object, imageFieldName, null, hide);
		}

		/**
		 * The hide flag wins over any content. The image is looked up only when hide is false.
		 */
		public static void bindImageOrHide(ImageView imageView, EntityObject object, String imageFieldName, Drawable placeholder, boolean hide) {
			if (hide) {
				imageView.setVisibility(View.GONE);
			} else {
				bindImageIfPresent(imageView, object, imageFieldName, placeholder);
			}
		}

		/**
		 * Replaces the current drawable with the tinted result from DrawableUtils.
		 */
		public static void tintImage(ImageView imageView, int tintColor) {
			Drawable drawable = imageView.getDrawable();
			Drawable tinted = DrawableUtils.tintDrawable(imageView.getResources(), drawable, tintColor);
			imageView.setImageDrawable(tinted);
		}

		public static void setImageResourceTinted(ImageView imageView, int resId, int tintColor) {
			// A resId of 0 or below is treated as "no resource" and leaves the view unchanged.
			// Android never assigns resource id 0.
			if (resId > 0) {
				Drawable drawable = imageView.getResources().getDrawable(resId);
				tintImageDrawable(imageView, drawable, tintColor);
			}
		}

		public static void tintImageDrawable(ImageView imageView, Drawable drawable, int tintColor) {
			if (drawable != null) {
				Drawable tinted = DrawableUtils.tintDrawable(imageView.getResources(), drawable, tintColor);
				imageView.setImageDrawable(tinted);
			}
		}
	}

	public static abstract class ViewBinder {

		public static void setVisibleFlag(View view, boolean visible) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}

		/**
		 * Resets all four margins: left gets the new value and top, right and bottom become 0.
		 * Views whose params are not MarginLayoutParams are left as they are.
		 */
		public static void setLeftMargin(View view, int newLeftMargin) {
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				params.setMargins(newLeftMargin, 0, 0, 0);
				view.setLayoutParams(params);
			}
		}

        public static void setBackgroundTint(View view, int tintColor) {
            Drawable drawable = view.getBackground();
            // Only GradientDrawable backgrounds, such as shape drawables, are recolored in place.
            // Any other background kind is ignored.
            if (drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setColor(tintColor);
            }
        }

		public static void tintView(View view, ThemeManager.ColorType colorType) {
			DrawableUtils.setBackgroundThemeColor(colorType, view);
		}

		public static void tintViewAlpha(View view, ThemeManager.ColorType colorType, float alpha) {
			// Takes the theme color for colorType, applies alpha through DrawableUtils, and uses
			// the result as the pressed-state background.
			int tintColor = DrawableUtils.withAlpha(ThemeManager.getColor(colorType), alpha);
			DrawableUtils.setPressedBackground(tintColor, view);
		}

		/**
		 * Falls back to the theme's gradient start color when the object is null or lacks the
		 * field, so a reused view never keeps a previous item's color.
		 */
		public static void bindBackgroundColor(View view, EntityObject object, String colorFieldName) {
			if (object != null && object.hasParam(colorFieldName)) {
				int color = object.getInt(colorFieldName);
				view.setBackgroundColor(color);
			} else {
                view.setBackgroundColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
			}
		}

		/**
		 * The flag is inverted. A true field hides the view (GONE), while false or a null object
		 * shows it (VISIBLE).
		 */
		public static void bindVisibilityFlag(View view, EntityObject object, String booleanFieldName) {
			boolean visibilityFlag = (object != null) && object.getBoolean(booleanFieldName);
			view.setVisibility(visibilityFlag ? View.GONE : View.VISIBLE);
		}

		public static void setRoundedBackground(View view, int color) {
			applyRoundedBackground(view, color, 5);
		}

		public static void applyRoundedBackground(View view, int color, int radius) {
			GradientDrawable gradientDrawable = new GradientDrawable();
			gradientDrawable.setColor(color);
			// The radius is given in dp and converted to px. For example, setRoundedBackground
			// passes 5 dp.
			gradientDrawable.setCornerRadius(CommonUtils.dpToPx(view.getResources(), radius));

			view.setBackgroundDrawable(gradientDrawable);
		}

		/**
		 * The click listener is installed even when the URL is empty, but the view is then GONE,
		 * so it cannot be clicked.
		 */
		public static void bindLinkClick(View view, EntityObject object, String urlFieldName) {
			if (object != null) {
				final String url = object.getString(urlFieldName);
				view.setOnClickListener(UrlClickListener.create(view, url));
				view.setVisibility(!TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
			} else {
				view.setVisibility(View.GONE);
			}
		}

		public static void setVisibleIf(View view, boolean visibleFlag) {
			view.setVisibility(visibleFlag ? View.VISIBLE : View.GONE);
		}

	}

	/**
	 * Time fields are stored in seconds and converted to milliseconds before DateFormat.format.
	 */
	public static abstract class TimeTextBinder {

		/**
		 * A null field name defaults to "startTime", and a null format defaults to
		 * R.string.default_time_format. A null object leaves the text unchanged.
		 */
		public static void bindDateText(TextView textView, EntityObject object, String timeValueName, String timeFormatName) {
			if (object != null) {
				if (timeValueName == null) {
					timeValueName = "startTime";
				}

				if (timeFormatName == null) {
					timeFormatName = textView.getResources().getString(R.string.default_time_format);
				}
				long time = object.getLong(timeValueName);
				String timeStr = (String) DateFormat.format(timeFormatName, CommonUtils.secondsToMillis(time));
				textView.setText(timeStr);
			}
		}

		public static void bindFormattedDate(TextView textView, EntityObject object, String timeFieldName, String timeFormat) {
			if (object != null) {
				long timeInSeconds = object.getLong(timeFieldName);
				String timeStr = (String) DateFormat.format(timeFormat, CommonUtils.secondsToMillis(timeInSeconds));
				textView.setText(timeStr);
			}
		}

		/**
		 * The raw start and end values go to CommonUtils.formatTimeRange without any unit
		 * conversion here.
		 */
		public static void bindDuration(TextView textView, EntityObject object, String startTimeFieldName, String endTimeFieldName) {
			if (object != null) {
				long start = object.getLong(startTimeFieldName);
				long end = object.getLong(endTimeFieldName);
				String durationStr = CommonUtils.formatTimeRange(start, end);
				textView.setText(durationStr);
			}
		}

		public static void setTimeColor(TimeLine timeLine, int timeColor) {
			timeLine.setTimeColor(timeColor);
		}

	}

    public static abstract class TextBinder {

		private static Pattern htmlPattern;

		static {
			// Matches when the text contains something shaped like a tag: '<', one or more
			// characters other than '>', then '>'. DOTALL lets '.' cross newlines, so tags in
			// multi-line text are found. For example, "a <b>x</b>" matches, while "a < b" does not
			// because no '>' follows.
			htmlPattern = Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL );
		}

		/**
		 * A null object leaves the current text in place.
		 */
		public static void bindText(TextView textView, EntityObject object, String fieldName) {
			if (object != null) {
				textView.setText(object.getString(fieldName));
			}
		}

		public static void bindTextMaybeUnderlined(TextView textView, String text, boolean underlined) {
			if (underlined) {
				setUnderlinedText(textView, text);
			} else {
				textView.setText(text);
			}
		}

		public static void bindTextOrHide(TextView textView, EntityObject object, String fieldName) {
			// TextUtils.isEmpty treats both null and "" as empty, so either one hides the view.
			if ((object == null) || TextUtils.isEmpty(object.getString(fieldName))) {
				textView.setVisibility(View.GONE);
			} else {
				bindText(textView, object, fieldName);
				textView.setVisibility(View.VISIBLE);
			}
		}

		public static void bindTextHideable(TextView textView, EntityObject object, String fieldName, boolean hide) {
			if (hide) {
				textView.setVisibility(View.GONE);
			} else {
				bindTextOrHide(textView, object, fieldName);
			}
		}

		/**
		 * Text that looks like it has tags is rendered with Html.fromHtml, and LinkMovementMethod
		 * makes its links clickable. Other text is set as it is. A null object changes nothing.
		 */
		public static void bindHtmlText(TextView textView, EntityObject object, String fieldName) {
			if (object != null) {
				String text = object.getString(fieldName);
				Matcher matcher = htmlPattern.matcher(text);
				if (matcher.matches()) {
					textView.setText(Html.fromHtml(text));
					textView.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					bindText(textView, object, fieldName);
				}
			}
		}

		/**
		 * Does the same as bindHtmlText but also sets visibility. The plain-text branch delegates
		 * to bindTextOrHide, which reads the field again and shows the view.
		 */
		public static void bindHtmlOrHide(TextView textView, EntityObject object, String fieldName) {
			if (object != null) {
				String text = object.getString(fieldName);
				if (TextUtils.isEmpty(text)) {
					textView.setVisibility(View.GONE);
				} else {
					Matcher matcher = htmlPattern.matcher(text);
					if (matcher.matches()) {
						textView.setText(Html.fromHtml(text));
						textView.setMovementMethod(LinkMovementMethod.getInstance());
						textView.setVisibility(View.VISIBLE);
					} else {
						bindTextOrHide(textView, object, fieldName);
					}
				}
			} else {
				textView.setVisibility(View.GONE);
			}
		}

		public static void bindTextColor(TextView textView, EntityObject object, String colorField) {
			// Falls back to the theme's TINT_COLOR when the object is null or lacks the field.
			if (object != null && object.hasParam(colorField)) {
				int titleColor = object.getInt(colorField);
				textView.setTextColor(titleColor);
			} else {
				textView.setTextColor(ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR));
			}
		}

		public static void setUnderlinedText(TextView textView, String text) {
			SpannableString spannableString = new SpannableString(text);
			// The underline span covers the whole string, from 0 to its length.
			spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
			textView.setText(spannableString);
		}

		public static void setTextSizeUnit(TextView textView, float size, int sizeUnit) {
			// sizeUnit is a TypedValue COMPLEX_UNIT_* constant. Note that TextView.setTextSize
			// takes the unit first and the size second.
			textView.setTextSize(sizeUnit, size);
		}

		public static void setCappedCount(TextView textView, int count, int maxCount) {
			// Counts at or above the cap show as "cap+". With a cap of 99, a count of 120 shows
			// "99+", a count of 99 also shows "99+", and a count of 98 shows "98".
			textView.setText(count < maxCount ? String.valueOf(count) : (String.valueOf(maxCount) + '+'));
		}

	}

	public static abstract class TextWatcherBinder {

		public static void addWatcher(EditText editText, TextWatcher textWatcher) {
			editText.addTextChangedListener(textWatcher);
		}

	}

	public static abstract class RatingBinder {

		public static void bind(RatingView ratingView, boolean active, float rating, int votes) {
			// All three values are set before refresh() is called, so the refresh sees the
			// complete state.
			ratingView.setActive(active);
			ratingView.setRating(rating);
			ratingView.setVotes(votes);
			ratingView.refresh();
		}

	}

	public static abstract class RangeBarBinder {

		public static void bindInterval(ZalveroRangeBar rangeBar, int interval) {
			rangeBar.setNumbersInterval(interval);
		}

		/**
		 * The left and right indices are absolute values. They are clamped into [start, end] and
		 * then made relative to start. For example, with start 10, end 50, left 5 and right 60,
		 * the pins go to indices 0 and 40.
		 */
		public static void bindRange(ZalveroRangeBar rangeBar, int start, int end, int indexLeft, int indexRight) {
			indexLeft = Math.max(indexLeft, start);
			indexRight = Math.min(indexRight, end);

			rangeBar.setBarRange(start, end);
			rangeBar.setRangePinsByIndices(indexLeft - start, indexRight - start);
		}

	}

	public static abstract class TimeLineBinder {

		public static void setHideTimeIndicator(TimeLine timeLine, boolean hideFlag) {
			timeLine.setHideCurrentTimeIndicator(hideFlag);
		}

		public static void bindEventTime(TimeLine timeLine, EntityObject event, String startTimeName, String endTimeName) {
			if (event != null) {
				// Both date fields are combined into one range through
				// CommonUtils.createDateRange. A null event leaves the time line unchanged.
				timeLine.setEventTime(CommonUtils.createDateRange(event.getDate(startTimeName), event.getDate(endTimeName)));
			}
		}

	}

}
