/*
 * Fills a page of contact labels with company details from string resources and registers phone,
 * email and website as click targets of this fragment. initViews binds the labels and afterViews
 * writes their text.
 */
package com.privaria.saloonhair.main.reach_us;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.model.Contact;

public class ContactSocialFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Not read anywhere in this class.
     */
    final static LatLng companyLocation = new LatLng(21.043201, 105.802422);

    private TextView companyNameLabel;
    private TextView addressLabel;
    private TextView phoneLabel;
    private TextView emailLabel;
    private TextView websiteLabel;
    private TextView facebookLabel;
    private TextView twitterLabel;

    @Override
    protected void initViews(View v) {
        companyNameLabel = (TextView) v.findViewById(R.id.lblCompanyName);
        addressLabel = (TextView) v.findViewById(R.id.lblAddress);
        emailLabel = (TextView) v.findViewById(R.id.lblEmail);
        phoneLabel = (TextView) v.findViewById(R.id.lblPhone);
        websiteLabel = (TextView) v.findViewById(R.id.lblWebsite);
        facebookLabel = (TextView) v.findViewById(R.id.lblFacebook);
        twitterLabel = (TextView) v.findViewById(R.id.lblTwitter);

        // Only these three labels report clicks to onClick. The company name, address, Facebook
        // and Twitter labels are not clickable.
        phoneLabel.setOnClickListener(this);
        emailLabel.setOnClickListener(this);
        websiteLabel.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_social;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {


        // Every label used here is assigned in initViews, so that method must run before this one
        // or these calls throw NullPointerException.
        companyNameLabel.setText(getString(R.string.about_company));
        addressLabel.setText(getString(R.string.about_address));
        phoneLabel.setText(getString(R.string.about_phone));
        websiteLabel.setText(getString(R.string.about_website));
        emailLabel.setText(getString(R.string.about_email));
        facebookLabel.setText(getString(R.string.about_facebook));
        // The Twitter label is always blanked rather than filled from a resource.
        twitterLabel.setText("");
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so a click only builds this Contact and does nothing further.
        Contact contact = new Contact();
        switch (v.getId()) {

        }

    }

}
