package com.welrovan.theme.store;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import model.ThemeItem;

/** Shows an installed theme with apply and like buttons. */
public class ThemeApplyActivity extends AppCompatActivity {
    public ImageView likeButton;
    public TextView likeCountText;
    public int likeCount;
    public boolean isLiked;
    public boolean ready;
    public ThemeItem themeItem;
}
