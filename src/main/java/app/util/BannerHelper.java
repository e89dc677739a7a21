package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.home.CommonBannerBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the banners of one position (HOME_TOP, EXAM_MID, ...) from the server (bannerLink/v2/banner)
 * for the selected subject and province, and routes a tap through HomeActionRouter. A tapped
 * banner without an action of its own runs the caller's callback instead. When the server has no
 * banner for the position, a banner with a callback shows one placeholder that runs the callback;
 * one without is hidden.
 */
public class BannerHelper {

    private interface Router {
        boolean isAlive();

        void route(CommonBannerBean bean);
    }

    public static void loadActivityBanner(BaseActivity activity, Banner banner, String position) {
        loadActivityBannerWithCallback(activity, banner, position, null);
    }

    public static void loadActivityBannerWithCallback(final BaseActivity activity, Banner banner, String position, Runnable callback) {
        if (activity == null || banner == null) {
            return;
        }
        loadBanner(activity, banner, position, callback, activityRouter(activity));
    }

    public static void loadFragmentBanner(BaseFragment fragment, Banner banner, String position) {
        loadFragmentBannerWithCallback(fragment, banner, position, null);
    }

    public static void loadFragmentBannerWithCallback(final BaseFragment fragment, Banner banner, String position, Runnable callback) {
        if (fragment == null || banner == null) {
            return;
        }
        loadBanner(fragment, banner, position, callback, new Router() {
            @Override
            public boolean isAlive() {
                return fragment.isAdded();
            }

            @Override
            public void route(CommonBannerBean bean) {
                HomeActionRouter.handleFragmentAction(fragment, bean.toAction());
            }
        });
    }

    /**
     * Shows the first banner of the position in the image view and routes its tap. Without one the
     * view keeps the image of its layout.
     */
    public static void loadSingleImageBanner(BaseActivity activity, ImageView imageView, String position) {
        if (activity == null || imageView == null) {
            return;
        }
        loadImage(imageView, position, null, 0, activityRouter(activity));
    }

    /**
     * Like loadSingleImageBanner, with the placeholder shown until the image loads and when the
     * position has no banner; tapping the placeholder, or a banner without action, runs callback.
     */
    public static void loadClickableImageBanner(Activity activity, ImageView imageView, String position, Runnable callback, int placeholder) {
        if (activity == null || imageView == null) {
            return;
        }
        Router router;
        if (activity instanceof BaseActivity) {
            router = activityRouter((BaseActivity) activity);
        } else {
            router = new Router() {
                @Override
                public boolean isAlive() {
                    return !activity.isFinishing();
                }

                @Override
                public void route(CommonBannerBean bean) {
                }
            };
        }
        imageView.setImageResource(placeholder);
        imageView.setOnClickListener(v -> {
            if (callback != null) {
                callback.run();
            }
        });
        loadImage(imageView, position, callback, placeholder, router);
    }

    private static Router activityRouter(final BaseActivity activity) {
        return new Router() {
            @Override
            public boolean isAlive() {
                return !activity.isFinishing();
            }

            @Override
            public void route(CommonBannerBean bean) {
                HomeActionRouter.handleAction(activity, bean.toAction());
            }
        };
    }

    private static void onTap(CommonBannerBean bean, Runnable callback, Router router) {
        if (!router.isAlive()) {
            return;
        }
        if (bean != null && bean.getActionType() != 0) {
            router.route(bean);
        } else if (callback != null) {
            callback.run();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadBanner(LifecycleOwner owner, final Banner banner, String position, final Runnable callback, final Router router) {
        banner.addBannerLifecycleObserver(owner);
        request(position, list -> {
            if (!router.isAlive()) {
                return;
            }
            List<CommonBannerBean> shown = new ArrayList<>();
            for (CommonBannerBean bean : list) {
                if (!TextUtils.isEmpty(bean.getImageUrl())) {
                    shown.add(bean);
                }
            }
            if (shown.isEmpty()) {
                if (callback == null) {
                    banner.setVisibility(View.GONE);
                    return;
                }
                // An empty bean shows the placeholder and, having no action, runs the callback.
                shown.add(new CommonBannerBean());
            }
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter<CommonBannerBean> adapter = new BannerImageAdapter<CommonBannerBean>(shown) {
                @Override
                public void onBindView(BannerImageHolder holder, CommonBannerBean data, int position, int size) {
                    Glide.with(holder.imageView)
                            .load(TextUtils.isEmpty(data.getImageUrl()) ? null : data.getImageUrl())
                            .placeholder(R.mipmap.ic_banner_placeholder)
                            .error(R.mipmap.ic_banner_placeholder)
                            .fallback(R.mipmap.ic_banner_placeholder)
                            .into(holder.imageView);
                }
            };
            adapter.setOnBannerListener((data, index) -> onTap((CommonBannerBean) data, callback, router));
            banner.setAdapter(adapter);
        });
    }

    private static void loadImage(final ImageView imageView, String position, final Runnable callback, final int placeholder, final Router router) {
        request(position, list -> {
            if (!router.isAlive()) {
                return;
            }
            for (final CommonBannerBean bean : list) {
                if (TextUtils.isEmpty(bean.getImageUrl())) {
                    continue;
                }
                if (placeholder != 0) {
                    Glide.with(imageView).load(bean.getImageUrl()).placeholder(placeholder).error(placeholder).into(imageView);
                } else {
                    Glide.with(imageView).load(bean.getImageUrl()).into(imageView);
                }
                imageView.setOnClickListener(v -> onTap(bean, callback, router));
                return;
            }
        });
    }

    private interface BannerCallback {
        void onBanners(List<CommonBannerBean> banners);
    }

    /**
     * Failures and empty answers give an empty list, delivered on the main thread.
     */
    private static void request(String position, final BannerCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("positionCode", position);
        SelectSubjectBean subject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        if (subject != null && !TextUtils.isEmpty(subject.getLevel())) {
            params.put("level", subject.getLevel());
        }
        SelectCityBean city = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        if (city != null && !TextUtils.isEmpty(city.getProvinceId())) {
            params.put("proviceId", city.getProvinceId());
        }
        NetWorkManager.getInstance().getOneApiService()
                .requestCommonBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> callback.onBanners(bean.getData() == null ? new ArrayList<>() : bean.getData()),
                        throwable -> callback.onBanners(new ArrayList<>()));
    }
}
