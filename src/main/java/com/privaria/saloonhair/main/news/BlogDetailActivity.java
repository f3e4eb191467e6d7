/*
 * Shows one news article: bindViews finds the content text and header image, and initData fills
 * them from the Intent's "bundle" extra. initData writes into the views that bindViews found, so
 * the base class must call bindViews first.
 */
package com.privaria.saloonhair.main.news;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseActivity;
import com.privaria.saloonhair.base.ui.BaseLayoutActivity;

public class BlogDetailActivity extends BaseLayoutActivity {
	private TextView contentView;
	private ImageView imageView;
	
	@Override
	protected BaseActivity.NavigationType getNavigationType() {
		return BaseActivity.NavigationType.NAVI;
	}

	@Override
	protected void initComponents() {
	}

	@Override
	protected boolean isTransparent() {
		return false;
	}

	@Override
	protected boolean isToolbarOverride() {
		return false;
	}

	@Override
	protected int setupLayout() {
		return R.layout.activity_blog_detail;
	}

	@Override
	protected void bindViews() {
		contentView = (TextView) findViewById(R.id.ContentNews);
		imageView = (ImageView) findViewById(R.id.imgNewEvent);
	}

	@Override
	protected void initData() {
		// The extra is the Bundle built by NewsAdapter.openDetail under the same keys. Without it,
		// bundle is null and the getString calls below throw.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		String title = bundle.getString("title");
		String description = bundle.getString("description");
		String content = bundle.getString("content");
		String time = bundle.getString("time");
		String image = bundle.getString("image");
		
		setToolbarTitle(title);
		contentView.setText(content);

		Picasso.with(this)
				.load(image)
				.into(imageView);	
	}
}
