/*
 * Pages launch images in a ViewPager: each page is a full-size ImageView created in
 * instantiateItem, removed in destroyItem, and also returned as the page key. Pages without
 * imageUrl show the drawable resource in target and have no click handler. Pages with imageUrl
 * load it and, on tap, open the web page in url or else the game detail for target, post a sticky
 * "stopTimer" event, and finish the hosting Activity.
 */
package com.quasanex.app.huov7.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.LaunchImageBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideAdapter extends PagerAdapter {
	private List<LaunchImageBean> launchImages;

	public GuideAdapter(List<LaunchImageBean> launchImages) {
		this.launchImages = launchImages;
	}

	@Override
	public int getCount() {
		return launchImages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, int position) {
		ImageView img = new ImageView(container.getContext());
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(img, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		final LaunchImageBean launchImage = launchImages.get(position);
		if (TextUtils.isEmpty(launchImage.imageUrl)) {
			// Here target is used as a drawable resource id, while the click branch below passes
			// it as a game id.
			img.setImageResource(launchImage.target);
		}else {
			GlideUtils.loadImage(img, launchImage.imageUrl,R.drawable.white_bg);

			final String url=launchImage.url;
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty(url)) {
						WebViewActivity.start(container.getContext(), "", url);
					} else {
						GameDetailActivity.start(container.getContext(), String.valueOf(launchImage.target), 1);
					}
					EventBus.getDefault().postSticky("stopTimer");
					((Activity)container.getContext()).finish();
				}
			});
		}
		return img;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
