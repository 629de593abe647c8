package com.rennerel.FontForWhatsapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.rennerel.FontForWhatsapp.Adapter.Pager;
import com.rennerel.FontForWhatsapp.Custome.CustomRegularTextView;
import com.rennerel.FontForWhatsapp.Custome.CustomSemiBoldTextView;
import com.rennerel.FontForWhatsapp.R;

/**
 * Screen with two tabs, Emoji and Decorative Text, each backed by a page of a ViewPager.
 */
public class EmojiActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private CustomSemiBoldTextView txt_title;
    private ImageView imgBack;


    private TabLayout tabLayout;
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        txt_title.setText("Emoji");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to DashBoard with empty text, style, id and message extras.
                Intent i=new Intent(EmojiActivity.this,DashBoard.class);
                i.putExtra("text","");
                i.putExtra("style","");
                i.putExtra("id","");
                i.putExtra("message","");
                // Shared-element transitions exist only from Lollipop on. Older devices get a
                // plain start.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                    // tabLayout is the shared element under this transition name.
                    tabLayout.setTransitionName("simple_activity_transition");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(EmojiActivity.this, tabLayout, ViewCompat.getTransitionName(tabLayout));
                    startActivity(i, options.toBundle());
                }else {
                    startActivity(i);
                }            }
        });
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setHomeButtonEnabled(false);
        }
    }
    private void showAdPopup(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.ad_popup);
        // A transparent window background lets only the popup layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CustomRegularTextView getProBtn=(CustomRegularTextView)dialog.findViewById(R.id.getPro);
        CustomRegularTextView noThanks=(CustomRegularTextView)dialog.findViewById(R.id.noThanks);
        getProBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(EmojiActivity.this,InAppActivity.class);
                startActivity(i);
            }
        });
        noThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txt_title = (CustomSemiBoldTextView) findViewById(R.id.txt_title);
        imgBack = (ImageView) findViewById(R.id.imgback);
        setupToolbar();


        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The transition name is set here as well, so the tab bar has it before the back button is
        // ever pressed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            tabLayout.setTransitionName("simple_activity_transition");
        }
        // Both tabs are added before the adapter is built, because Pager receives getTabCount() as
        // its page count.
        tabLayout.addTab(tabLayout.newTab().setText("Emoji"));
        tabLayout.addTab(tabLayout.newTab().setText("Decorative Text"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        final Pager adapter = new Pager(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the selected tab. onTabSelected below does the reverse, moving
        // the pager to the tapped tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }



}
