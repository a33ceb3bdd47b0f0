/*
 * One slider page: a zoomable picture above a description that collapses to two lines and expands
 * with an animation. bindItem loads the image and calls bindText, which collapses the text and
 * registers ExpandLayoutListener. That listener measures both heights and, when the text is cut,
 * calls setupTouch to install the touch and click listeners. Those listeners share touchStartY and
 * expanded with this class and call toggle, which flips expanded and animates to the stored
 * height. onEvent collapses this slide and resets its zoom when an event for another slide's index
 * arrives.
 */
package ru.zalvero.ng.engine.component.gallery.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.databinding.ComponentAssetGallerySliderItemBinding;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionSet;

import ru.zalvero.base.databinding.model.ObservableBool;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.ViewHelper;

/**
 * Элемент слайдера
 */
public class ExpandableTextComponent extends BaseListItemComponent {
    /**
     * Heights in pixels, recorded by measureCollapsed and applied by animateExpand; both stay 0
     * until ExpandLayoutListener has measured them.
     */
    private int collapsedHeight;
    private int expandedHeight;
    /**
     * Y of the last ACTION_DOWN on the text or arrow, written by TextTouchListener; both touch
     * listeners measure drag distance from it.
     */
    float touchStartY;
    /**
     * Current expand state, read by the touch listeners to decide which way a drag toggles.
     */
    boolean expanded;
    /**
     * The entity's "index" value, compared with incoming event values in onEvent.
     */
    private int index;
    ComponentAssetGallerySliderItemBinding binding;
    /**
     * True while an image request is loading; it is reset on every bind and exposed through
     * getLoading.
     */
    private ObservableBool loading = new ObservableBool();

    public ExpandableTextComponent(ComponentObject object, BaseComponent parent) {
        super(object, parent);
    }

    @Override
    public View createContentView(Context context, ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return ComponentAssetGallerySliderItemBinding.inflate(inflater, parentView, false).getRoot();
    }

    @Override
    public void bindItem(final Context context, EntityObject entity, ComponentListAdapter.ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);
        // The holder's binding must be the slider item binding made by createContentView, or this
        // cast throws; the field always points at the most recent bind.
        binding = (ComponentAssetGallerySliderItemBinding)holder.getBinding();
        // Reset so that a reused page does not keep a loading state left over from an earlier
        // request.
        loading.set(false);
        binding.setSlide(this);
        // Reads the component's entity field rather than the entity parameter, both for the image
        // and for the text below.
        loadImage(context, binding.image, NoteDataManager.findImage(this.entity.getInt("image")));
        CharSequence description = this.entity.getString("info");
        index = this.entity.getInt("index");
        bindText(binding.description, binding.arrow, binding.descriptionLayout, description);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    private void loadImage(Context context, final SubsamplingScaleImageView imageView, EntityObject image) {
        CommonUtils.createImageRequest(context, image)
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        // Zoom is enabled only once a bitmap is ready; onLoadStarted turns zoom
                        // off, marks loading and recycles the view's previous image.
                        imageView.setZoomEnabled(true);
                        loading.set(false);
                        detachItem(ImageSource.cachedBitmap(resource));
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        imageView.setZoomEnabled(false);
                        loading.set(true);
                        imageView.recycle();
                    }
                });
    }

    /**
     * Puts the bitmap on the current binding's image view and runs pending bindings at once; a
     * null source is ignored.
     */
    private void detachItem(ImageSource image) {
        if (image != null) {
            binding.image.setImage(image);
            binding.executePendingBindings();
        }
    }

    /**
     * The text is set and collapsed to two lines before the one-shot layout listener is added, so
     * the listener measures the collapsed layout.
     */
    private void bindText(final TextView textView, final ImageView arrowView, final ViewGroup buttonContainer, CharSequence text) {
        textView.setText(text);
        collapse(textView, arrowView);
        ViewHelper.addGlobalLayoutListenerOnce(textView, ExpandLayoutListener.create(this, textView, text, arrowView));
        // Until the layout listener decides from the real layout, the arrow shows for texts of 75
        // characters or more; a 40-character text starts with it hidden. The text must not be null
        // here. An empty text hides the whole description container.
        arrowView.setVisibility(text.length() >= 75 ? View.VISIBLE : View.GONE);
        buttonContainer.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * The same TextTouchListener goes on both the text and the arrow, so a drag on either one
     * toggles. The arrow also toggles on click, and the scroll view gets its own listener that
     * collapses the text when dragged down while at the top.
     */
    void setupTouch(final TextView textView, final ImageView arrowView, final ScrollView scrollView) {
        View.OnTouchListener touchListener = TextTouchListener.create(this, textView, arrowView, scrollView);
        textView.setOnTouchListener(touchListener);
        arrowView.setOnTouchListener(touchListener);
        arrowView.setOnClickListener(ExpandClickListener.create(this, textView, arrowView));

        scrollView.setOnTouchListener(ScrollTouchListener.create(this, scrollView, textView, arrowView));
    }

    private void animateExpand(final TextView textView, final ImageView arrowView, final boolean expand) {
        Transition transitionSet = new TransitionSet()
                .addTransition(new com.transitionseverywhere.Rotate())
                .addTransition(new ChangeBounds());
        // Rotation of the arrow and the change in text bounds run together over 395 ms inside the
        // description layout.
        transitionSet.setDuration(395);
        // setHeight replaces the line limits, so after a collapse animation ends the two-line
        // limit is put back.
        transitionSet.addListener(new Transition.TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                if (!expand) {
                    textView.setMaxLines(2);
                }
            }
        });
        // The transition must start before the rotation and height change, so it records the old
        // state and animates to the new one.
        com.transitionseverywhere.TransitionManager.beginDelayedTransition(binding.descriptionLayout, transitionSet);

        arrowView.setRotation(expand ? 180 : 0);
        // For example, with collapsedHeight 96 and expandedHeight 240, expanding sets the text to
        // 240 px and turns the arrow to 180 degrees.
        textView.setHeight(expand ? expandedHeight : collapsedHeight);
    }

    /**
     * Returns to the collapsed state without animation: at most two lines, wrap-content height,
     * arrow unrotated and expanded set to false.
     */
    private void collapse(final TextView expandableTextView, ImageView view) {
        expandableTextView.setMaxLines(2);
        expandableTextView.setMinLines(0);
        ViewGroup.LayoutParams params = expandableTextView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        expandableTextView.setLayoutParams(params);
        expanded = false;
        view.setRotation(0);
    }

    public ObservableBool getLoading() {
        return loading;
    }

    /**
     * Flips the state first, so animateExpand receives the new target state.
     */
    void toggle(TextView textView, ImageView arrowView) {
        expanded = !expanded;
        animateExpand(textView, arrowView, expanded);
    }

    final void measureCollapsed(TextView textView) {
        // The collapsed height is the current measured two-line height; the expanded height is the
        // full text measured at up to the screen width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(ViewHelper.getScreenWidth(textView.getContext()), View.MeasureSpec.AT_MOST);
        collapsedHeight = textView.getMeasuredHeight();
        expandedHeight = ViewHelper.measureTextHeight(textView, widthSpec);
    }

    @Override
    public void onEvent(KeyValue keyValue) {
        super.onEvent(keyValue);
        // keyValue.value must be a non-null Integer, or the cast or unboxing throws. An event for
        // another slide collapses this one and calls resetScaleAndCenter on its image. Nothing happens before the
        // first bind.
        if (index != ((Integer)keyValue.value) && binding != null) {
            collapse(binding.description, binding.arrow);
            binding.image.resetScaleAndCenter();
        }
    }
}
