package com.fenbevio.iskilibrary.ticketwallet;

import android.os.Bundle;

import com.fenbevio.iskilibrary.base.BaseActivity;

/**
 * The launcher: shows the {@link TicketWalletFragment}, which gets the intent's extras
 * (psnr, mobileFlowTicketUrl) as its arguments.
 */
public class TicketWalletActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            final TicketWalletFragment ticketWalletFragment = new TicketWalletFragment();
            ticketWalletFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ticketWalletFragment).commit();
        }
    }
}
