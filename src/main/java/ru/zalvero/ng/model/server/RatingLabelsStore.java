/*
 * Keeps the five rating labels. The constructor saves any labels from the server into shared
 * preferences under the keys "oneStar" to "fiveStars". The getters read them back by star number
 * and fall back to a string resource named rating_<n>_stars when a key is not stored. A
 * SparseArray maps star numbers 1 to 5 to those keys, and the Context for resources is fetched
 * once from ActivityStackManager.getCurrentScreen() and then kept.
 */
package ru.zalvero.ng.model.server;

import android.content.Context;
import android.util.SparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.PrefsManager;
import ru.zalvero.util.CommonUtils;

@SuppressWarnings("unused")
public class RatingLabelsStore {

    private SparseArray<String> labelNames = new SparseArray<>();
    private Context mContext;

    public RatingLabelsStore(DCInstance.Config.RatingLabels ratingLabels) {

        // With null labels nothing is written, so values saved earlier stay in use.
        if (ratingLabels != null) {
            PrefsManager.getPreferences().edit()
                    .putString("oneStar", ratingLabels.oneStar)
                    .putString("twoStars", ratingLabels.twoStars)
                    .putString("threeStars", ratingLabels.threeStars)
                    .putString("fourStars", ratingLabels.fourStars)
                    .putString("fiveStars", ratingLabels.fiveStars)
                    .apply();
        }

        labelNames.put(1, "oneStar");
        labelNames.put(2, "twoStars");
        labelNames.put(3, "threeStars");
        labelNames.put(4, "fourStars");
        labelNames.put(5, "fiveStars");
    }

    public String getRatingLabel(int position) {
        Context context = getContext();

        // For position 3 this reads key "threeStars" and, if that is absent, the resource
        // rating_3_stars. The fallback resource is resolved even when the preference exists,
        // because it is the default argument.
        return PrefsManager.getPreferences().getString(labelNames.get(position),
                context.getResources().getString(CommonUtils.getResourceId(context, "string", "rating_" + position + "_stars")));
    }

    public DCInstance.Config.RatingLabels getRatingLabels() {
        DCInstance.Config.RatingLabels ratingLabels = new DCInstance.Config.RatingLabels();
        ratingLabels.oneStar = getRatingLabel(1);
        ratingLabels.twoStars = getRatingLabel(2);
        ratingLabels.threeStars = getRatingLabel(3);
        ratingLabels.fourStars = getRatingLabel(4);
        ratingLabels.fiveStars = getRatingLabel(5);

        return ratingLabels;
    }

    private Context getContext() {
        if (mContext == null) {
            mContext = ActivityStackManager.getCurrentScreen();
        }

        return mContext;
    }

    public List<String> getRatingLabelList() {
        DCInstance.Config.RatingLabels ratingLabels = getRatingLabels();
        // Index 0 is an empty placeholder, so list index n holds the n-star label; for example,
        // get(5) is the five-star text.
        Stream<String> ratingList = Stream.of(new String[]{"", ratingLabels.oneStar,
                ratingLabels.twoStars, ratingLabels.threeStars, ratingLabels.fourStars, ratingLabels.fiveStars});

        return ratingList.collect(Collectors.toList());
    }
}
