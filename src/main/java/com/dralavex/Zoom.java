package com.dralavex;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds and shows a translucent dialog with a swipeable pager over the given image strings,
 * starting at the requested page. A label reading "n of total" follows the current page. Tapping
 * any page or the close image dismisses the dialog. The inner adapter uses this object's ctx,
 * imageLoader and mDialog, so it exists only together with a Zoom instance.
 */
public class Zoom {

	Dialog mDialog;
	String[] pic;
	Activity ctx;
ImageLoader imageLoader;

	/**
	 * pos is zero-based, and the constructor itself shows the dialog. Example: pos 2 with five
	 * pictures opens on the third page, and the label reads "3 of 5".
	 */
	public Zoom(Activity ctx, String[] pic, int pos) {
		this.ctx = ctx;
		this.pic = pic;
		imageLoader = new ImageLoader(ctx);
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View zoom = inflater.inflate(R.layout.zoom, null);
		ViewPager pager = (ViewPager) zoom.findViewById(R.id.image23);
	
		pager.setAdapter(new ImagePagerAdapter(pic));
		
		mDialog = new Dialog(ctx,
				android.R.style.Theme_Translucent_NoTitleBar);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(zoom);
		mDialog.setCancelable(true);
		mDialog.show();
		// The label is set by hand for the first page because setCurrentItem runs before the
		// listener is registered, so no onPageSelected call covers it.
		final	TextView pageNumber=(TextView)zoom.findViewById(R.id.textView1);
		pageNumber.setText((pos+1)+" of "+pic.length);
		pager.setCurrentItem(pos);
		pager.setOnPageChangeListener(new  OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
			// position is zero-based, and the label adds one to it.
			pageNumber.setText((position+1)+" of "+pic.length);
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		ImageView imageView = (ImageView) zoom.findViewById(R.id.imageView1);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}
	/**
	 * Each page is a freshly inflated image layout whose view also serves as the adapter's key
	 * object.
	 */
	public class ImagePagerAdapter extends PagerAdapter {

		private String[] images;
		private LayoutInflater inflater;
		

		ImagePagerAdapter(String[] images) {

			this.images = images;

			inflater = ctx.getLayoutInflater();

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			((ViewPager) container).removeView((View) object);

		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {

			return images.length;

		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {

			// The page is inflated without attaching (false) and then added to the pager
			// explicitly.
			View imageLayout = inflater.inflate(R.layout.image, view, false);
			ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.flipimage);

			// The image string at this position and the page's image view are passed to
			// imageLoader.
			imageLoader.DisplayImage(images[position], imageView);
			((ViewPager) view).addView(imageLayout, 0);
			imageLayout.setOnClickListener(new OnClickListener() {

				@Override

				public void onClick(View v) {

					mDialog.dismiss();
				}

			});

			return imageLayout;

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			// A plain equality check is enough because instantiateItem returns the page view
			// itself as its key.
			return view.equals(object);

		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {

			// No state is saved, so the pages are rebuilt from the images array.
			return null;

		}

		@Override
		public void startUpdate(View container) {

		}

	}
}
