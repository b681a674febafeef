package com.welrovan.controlcenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteController;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;


import app.controlcenter.panel.AirplaneModeTile;
import app.controlcenter.panel.BluetoothTile;
import app.controlcenter.panel.BrightnessModeObserver;
import app.controlcenter.panel.FadeOutSlideYListener;
import app.controlcenter.panel.MessageHandler;
import app.controlcenter.panel.MobileDataTile;
import app.controlcenter.panel.MusicServiceConnection;
import app.controlcenter.panel.PanelCheckedListener;
import app.controlcenter.panel.PanelSliderListener;
import app.controlcenter.panel.PanelTouchListener;
import app.controlcenter.panel.PanelTouchListener2;
import app.controlcenter.panel.ProgressTimerTask;
import app.controlcenter.panel.RotationToggle;
import app.controlcenter.panel.SlideXAnimatorListener;
import app.controlcenter.panel.SlideYAnimatorListener;
import app.controlcenter.panel.SliderChangeListener;
import app.controlcenter.panel.VisibilityToggler;
import app.controlcenter.panel.WifiTile;
import app.notifications.AnimationEndAdapter;
import app.notifications.SeekBarListener;
import app.notifications.ViewAnimatorListener;
import app.actions.DispatchClickListener;
import app.ui.ClickHandler;

import com.android.customization.model.color.PetalParticle;
import com.tortadex.edit.EffectEventReceiver;
import com.welrovan.os14.launcher.R;

import controlbar.BrightnessControlView;
import controlbar.ControlBarView;
import controlbar.VolumeControlView;
import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;
import services.MusicNotificationListenerService;
import settings.ControlCenterButtonSetting;
import switchbutton.SwitchViewImageView;
import tiles.TileBase;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

/**
 * The control center: an overlay window pulled down from the right part of the strip over the
 * home screen. Its main page holds the tiles, the brightness and volume bars, the silent,
 * do-not-disturb, night-mode and auto-brightness switches and the music card; the detail page
 * shows the brightness bar large and the extra page the three volume bars.
 */
public class ControlCenterPanel extends FrameLayout implements RemoteController.OnClientUpdateListener {
    public static Class panelClass = ControlCenterPanel.class;

    public static class Binding {
        public View panelView;
        public View pressedView;
    }

    public final Context context;
    public final Context panelContext;
    public WindowManager windowManager;
    public final Handler handler = new MessageHandler(this, 0);
    public final Binding binding = new Binding();
    public final View backgroundView;
    public final LinearLayout wrapperLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout mainPage;
    public final LinearLayout detailPage;
    public final LinearLayout extraPage;
    public final LinearLayout mediaPanel;
    public final SeekBar progressBar;
    public final TextView timeText;
    public final TextView titleText;
    public final Switch silentModeSwitch;
    public final Switch doNotDisturbSwitch;
    public final Switch nightModeSwitch;
    public final Switch autoBrightnessSwitch;
    public final BrightnessControlView brightnessSlider;
    public final VolumeControlView volumeSlider;
    public final BrightnessControlView primarySlider;
    public final ControlBarView secondarySlider;
    public final ControlBarView extraSlider;
    public final ControlBarView levelController;
    public final ControlBarView alarmVolumeBar;
    public final ControlBarView alarmVolumeSlider;
    public final ControlBarView musicVolumeBar;
    public final ControlBarView notificationVolumeBar;
    public final SeekBar levelSeekBar;
    public final SeekBar brightnessSeekBar;
    public final SeekBar volumeSeekBar;
    public final ImageView levelView;
    public final ImageView alarmVolumeIcon;
    public final ImageView musicVolumeIcon;
    public final ImageView notificationVolumeIcon;
    public final LinearLayout appsRow;
    public final LinearLayout tileRow;
    public final MusicControlView playerButton;
    public final MusicPlayComponentView playView;
    public final MusicControlView nextButton;
    public final ArrayList<TileBase> tiles = new ArrayList<>();
    public final EffectEventReceiver receiver = new EffectEventReceiver(this, 4);
    public final BrightnessModeObserver brightnessObserver = new BrightnessModeObserver(this, new Handler(Looper.getMainLooper()));
    public MusicServiceConnection musicConnection;
    public MusicNotificationListenerService musicService;
    public RemoteController remoteController;
    public Long mediaDuration;
    public boolean isMediaActive;
    public boolean nightModeChanged;
    public Animator panelAnimator;
    public Timer progressTimer;

    public ControlCenterPanel(Context context) {
        super(context);
        this.context = context;
        this.panelContext = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(0x99000000);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backgroundView.setOnTouchListener(new PanelTouchListener(this, 0));

        wrapperLayout = new LinearLayout(context);
        addView(wrapperLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        contentLayout = vertical();
        wrapperLayout.addView(contentLayout);
        binding.panelView = contentLayout;

        mainPage = vertical();
        detailPage = vertical();
        extraPage = vertical();
        contentLayout.addView(mainPage);
        contentLayout.addView(detailPage);
        contentLayout.addView(extraPage);
        detailPage.setVisibility(GONE);
        extraPage.setVisibility(GONE);
        detailPage.setOnTouchListener(new PanelTouchListener2(this));
        extraPage.setOnTouchListener(new PanelTouchListener2(this));
        // A touch on a page's margin, beside its large bar, goes back to the main page.
        detailPage.setPadding(dp(32), dp(32), dp(32), dp(32));
        extraPage.setPadding(dp(32), dp(32), dp(32), dp(32));

        tileRow = new LinearLayout(context);
        mainPage.addView(tileRow);
        WifiTile wifiTile = new WifiTile(this, context);
        wifiTile.bindSwitch(addTile(wifiTile, "WIFI", "Wi-Fi"));
        BluetoothTile bluetoothTile = new BluetoothTile(this, context);
        bluetoothTile.bindSwitch(addTile(bluetoothTile, "BLUETOOTH", "Bluetooth"));
        AirplaneModeTile airplaneTile = new AirplaneModeTile(this, context);
        airplaneTile.bindSwitch(addTile(airplaneTile, "AIRPLANE", "Airplane"));
        MobileDataTile mobileTile = new MobileDataTile(this, context);
        mobileTile.bindSwitch(addTile(mobileTile, "DATA", "Data"));
        RotationToggle rotationToggle = new RotationToggle(this, context);
        rotationToggle.bindView(addTile(rotationToggle, "ROTATION", "Rotation"));

        silentModeSwitch = addSwitch(mainPage, "silent", "Silent");
        doNotDisturbSwitch = addSwitch(mainPage, "do_not_disturb", "Do Not Disturb");
        nightModeSwitch = addSwitch(mainPage, "night_mode", "Night mode");
        autoBrightnessSwitch = addSwitch(mainPage, "auto_brightness", "Auto brightness");

        LinearLayout barRow = new LinearLayout(context);
        mainPage.addView(barRow);
        brightnessSlider = new BrightnessControlView(context);
        volumeSlider = new VolumeControlView(context);
        barRow.addView(brightnessSlider, new LinearLayout.LayoutParams(dp(64), dp(150)));
        barRow.addView(volumeSlider, new LinearLayout.LayoutParams(dp(64), dp(150)));
        binding.pressedView = brightnessSlider;
        brightnessSeekBar = seekBar(mainPage, 255);
        volumeSeekBar = seekBar(mainPage, 255);
        volumeSeekBar.setVisibility(GONE);

        mediaPanel = vertical();
        mainPage.addView(mediaPanel);
        titleText = new TextView(context);
        mediaPanel.addView(titleText);
        progressBar = seekBar(mediaPanel, 255);
        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        timeText = new TextView(context);
        timeText.setText("--:--");
        mediaPanel.addView(timeText);
        LinearLayout musicButtons = new LinearLayout(context);
        mediaPanel.addView(musicButtons);
        playerButton = new MusicControlView(context, this, 1);
        playerButton.setOnClickListener(new DispatchClickListener(playerButton, 6));
        playView = new MusicPlayComponentView(context);
        playView.setOnClickListener(new DispatchClickListener(playView, 7));
        nextButton = new MusicControlView(context, this, 3);
        nextButton.setOnClickListener(new ClickHandler(nextButton, 4));
        playerButton.setBackgroundResource(R.drawable.cc_music_player);
        playerButton.setWord("Player");
        playView.playButton.setWord("Play");
        nextButton.setBackgroundResource(R.drawable.cc_music_next);
        nextButton.setWord("Next");
        for (View v : new View[]{playerButton, playView, nextButton}) {
            musicButtons.addView(v, buttonParams());
        }
        appsRow = new LinearLayout(context);
        mainPage.addView(appsRow);

        primarySlider = new BrightnessControlView(context);
        detailPage.addView(primarySlider, new LinearLayout.LayoutParams(dp(96), dp(300)));
        levelController = primarySlider;
        levelSeekBar = brightnessSeekBar;
        levelView = new ImageView(context);
        detailPage.addView(levelView);

        secondarySlider = new VolumeControlView(context);
        extraSlider = secondarySlider;
        alarmVolumeSlider = secondarySlider;
        extraPage.addView(secondarySlider, new LinearLayout.LayoutParams(dp(96), dp(300)));
        LinearLayout volumeRow = new LinearLayout(context);
        extraPage.addView(volumeRow);
        alarmVolumeBar = new VolumeControlView(context);
        musicVolumeBar = new VolumeControlView(context);
        notificationVolumeBar = new VolumeControlView(context);
        alarmVolumeIcon = new ImageView(context);
        musicVolumeIcon = new ImageView(context);
        notificationVolumeIcon = new ImageView(context);
        for (View v : new View[]{alarmVolumeBar, alarmVolumeIcon, musicVolumeBar, musicVolumeIcon, notificationVolumeBar, notificationVolumeIcon}) {
            volumeRow.addView(v, new LinearLayout.LayoutParams(dp(48), v instanceof ControlBarView ? dp(150) : dp(24)));
        }

        brightnessSlider.progressListener = new SliderChangeListener(this, 0);
        primarySlider.progressListener = new SliderChangeListener(this, 1);
        volumeSlider.progressListener = new PanelSliderListener(this, 0);
        secondarySlider.progressListener = new SliderChangeListener(this, 2);
        brightnessSlider.setOnLongClickListener(v -> {
            new VisibilityToggler(this, 0).updateVisibility();
            slideInPage();
            return true;
        });
        volumeSlider.setOnLongClickListener(v -> {
            new VisibilityToggler(this, 1).updateVisibility();
            slideInPage();
            return true;
        });
        refreshState();
        silentModeSwitch.setOnCheckedChangeListener((b, checked) -> setSilent(checked));
        doNotDisturbSwitch.setOnCheckedChangeListener(new PanelCheckedListener(this, 0));
        nightModeSwitch.setOnCheckedChangeListener(new PanelCheckedListener(this, 1));
        autoBrightnessSwitch.setOnCheckedChangeListener(new PetalParticle(this, 2));
        setVisibility(INVISIBLE);
    }

    private LinearLayout vertical() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private SwitchViewImageView addTile(TileBase tile, String button, String word) {
        SwitchViewImageView view = new SwitchViewImageView(context);
        view.bindTile(tile);
        view.setTag(button);
        view.setWord(word);
        tileRow.addView(view, buttonParams());
        tiles.add(tile);
        return view;
    }

    /** A tile's or a music button's square, with a gap beside it. */
    private LinearLayout.LayoutParams buttonParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(56), dp(56));
        params.setMargins(dp(2), 0, dp(2), 0);
        return params;
    }

    private Switch addSwitch(LinearLayout parent, String tag, String word) {
        Switch view = new Switch(context);
        view.setTag(tag);
        view.setText(word);
        view.setTextColor(0xFFFFFFFF);
        parent.addView(view);
        return view;
    }

    private SeekBar seekBar(LinearLayout parent, int max) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        parent.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** Shows only the tiles chosen in Settings > Control center > Buttons. */
    public void updateButtons() {
        String chosen = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(ControlCenterButtonSetting.KEY_BUTTONS, TextUtils.join(";", ControlCenterButtonSetting.BUTTONS)) + ";";
        for (int i = 0; i < tileRow.getChildCount(); i++) {
            View tile = tileRow.getChildAt(i);
            tile.setVisibility(chosen.contains(tile.getTag() + ";") ? VISIBLE : GONE);
        }
    }

    /** Shows the shortcut apps chosen in Settings > Control center > Controls; a tap opens one. */
    public void updateApps() {
        appsRow.removeAllViews();
        for (String entry : com.bumptech.glide.d.t(context).split(";")) {
            if (!entry.startsWith("ComponentInfo{")) {
                continue;
            }
            ComponentName component = ComponentName.unflattenFromString(entry.substring(14, entry.length() - 1));
            ImageView icon = new ImageView(context);
            try {
                icon.setImageDrawable(context.getPackageManager().getActivityIcon(component));
            } catch (Exception e) {
                continue;
            }
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            icon.setOnClickListener(v -> {
                device.IntentStarter.startActivitySafely(context, intent);
                closePanel();
            });
            appsRow.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }
    }

    /** Reads the device state into the switches and bars. */
    public void refreshState() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        silentModeSwitch.setChecked(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT);
        doNotDisturbSwitch.setChecked(context.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).getBoolean("pref_not_disturb_ios", false));
        int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        brightnessSlider.setValue(brightness * 100 / 255);
        primarySlider.setValue(brightness * 100 / 255);
        brightnessSeekBar.setProgress(brightness);
        autoBrightnessSwitch.setChecked(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        int max = Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
        volumeSlider.setValue(volume);
        secondarySlider.setValue(volume);
        musicVolumeBar.setLevel(volume);
    }

    public void setSilent(boolean silent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 24 && !notificationManager.isNotificationPolicyAccessGranted()) {
            return;
        }
        audioManager.setRingerMode(silent ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
    }

    /** Sets the music volume from a 0 to 100 value. */
    public void setVolume(int value) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value * max / 100, 0);
        musicVolumeBar.setLevel(value);
        updateVolumeIcon(musicVolumeIcon, value);
    }

    /** Mirrors a dragged bar onto its twin and applies it: brightness bars set brightness, others volume. */
    public void applySliderValue(ControlBarView slider, int value) {
        slider.setValue(value);
        if (slider instanceof BrightnessControlView) {
            brightnessSeekBar.setProgress(value * 255 / 100);
            if (Settings.System.canWrite(context)) {
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value * 255 / 100);
            }
            updateLevelView(levelView, value);
        } else {
            setVolume(value);
        }
    }

    public void updateLevelView(ImageView view, int level) {
        view.setImageLevel(level);
        view.setAlpha(level == 0 ? 0.5f : 1f);
    }

    public void updateVolumeIcon(ImageView view, int level) {
        view.setImageLevel(level);
        view.setAlpha(level == 0 ? 0.5f : 1f);
    }

    public void showMessage(int messageId, boolean shortToast) {
        Toast.makeText(context, messageId, shortToast ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public void showStateTip(int state, boolean shortToast) {
        Toast.makeText(context, state == 1 ? "On" : "Off", shortToast ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public void updateBackground() {
        int color = context.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).getInt("pref_control_center_bg_color", 0x99000000);
        backgroundView.setBackgroundColor(color);
    }

    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Whether this app may read notifications (needed for the music card). */
    public static boolean isNotificationAccessGranted(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return !TextUtils.isEmpty(listeners) && listeners.contains(context.getPackageName());
    }

    public static boolean hasNotificationAccess(Context context) {
        return isNotificationAccessGranted(context);
    }

    public static void requestNotificationAccess(ControlCenterPanel panel) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            panel.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        panel.closePanel();
    }

    /** A touch outside the pages closes the panel. */
    public static boolean handleTouchDown(ControlCenterPanel panel) {
        panel.closePanel();
        return true;
    }

    public WindowManager.LayoutParams createLayoutParams() {
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("VOLUME_CHANGE");
        filter.addAction("android.media.RINGER_MODE_CHANGED");
        filter.addAction(context.getPackageName() + ".close_control_center_panel");
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction(context.getPackageName() + ".state_change");
        filter.addAction("action_change_control_center_background");
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), false, brightnessObserver);
        if (isNotificationAccessGranted(context)) {
            musicConnection = new MusicServiceConnection(this);
            Intent intent = new Intent(MusicNotificationListenerService.ACTION_BIND_MUSIC);
            intent.setComponent(new ComponentName(context, MusicNotificationListenerService.class));
            context.bindService(intent, musicConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        context.getContentResolver().unregisterContentObserver(brightnessObserver);
        for (TileBase tile : tiles) {
            tile.onDisable();
        }
        if (musicConnection != null) {
            try {
                context.unbindService(musicConnection);
            } catch (Exception ignored) {
            }
            musicConnection = null;
        }
        stopProgressTimer();
        super.onDetachedFromWindow();
    }

    /** The page the panel switched to slides in from the side. */
    private void slideInPage() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationX", dp(48), 0f);
        animator.setDuration(200);
        animator.addListener(new SlideXAnimatorListener(this, dp(48)));
        animator.start();
    }

    /** Slides the panel down into view. */
    public void showPanel() {
        setVisibility(VISIBLE);
        refreshState();
        updateButtons();
        updateApps();
        mainPage.setVisibility(VISIBLE);
        detailPage.setVisibility(GONE);
        extraPage.setVisibility(GONE);
        if (panelAnimator != null) {
            panelAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), 0f);
        animator.setDuration(300);
        animator.addListener(new SlideYAnimatorListener(this, 0));
        animator.addListener(new AnimationEndAdapter(this, 1));
        panelAnimator = animator;
        animator.start();
    }

    /** Opens (true) or closes (false) the panel after a pull from the strip; a pull elsewhere on the strip leaves it hidden. */
    public void settle(boolean open) {
        if (open && getVisibility() == VISIBLE) {
            showPanel();
        } else {
            closePanel();
        }
    }

    /** Slides the panel up and hides it. */
    public void closePanel() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (panelAnimator != null) {
            panelAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), -Math.max(1, getHeight()));
        animator.setDuration(300);
        animator.addListener(new FadeOutSlideYListener(this, 0));
        animator.addListener(new ViewAnimatorListener(this, 1));
        animator.addListener(new AnimationEndAdapter(this, 1));
        panelAnimator = animator;
        animator.start();
    }

    public void close(boolean animate) {
        if (animate) {
            closePanel();
        } else {
            if (panelAnimator != null) {
                panelAnimator.cancel();
            }
            setVisibility(INVISIBLE);
        }
    }

    public void close() {
        closePanel();
    }

    public void dismiss() {
        closePanel();
    }

    public void hide() {
        close(false);
    }

    public void hidePanel() {
        close(false);
    }

    /** Back from a detail page to the main page, or closes the panel from the main page. */
    public void collapse() {
        if (mainPage.getVisibility() != VISIBLE) {
            mainPage.setVisibility(VISIBLE);
            detailPage.setVisibility(GONE);
            extraPage.setVisibility(GONE);
        } else {
            closePanel();
        }
    }

    public void startProgressTimer() {
        stopProgressTimer();
        progressTimer = new Timer();
        progressTimer.schedule(new ProgressTimerTask(this), 0, 1000);
    }

    public void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public void onClientChange(boolean clearing) {
        if (clearing) {
            isMediaActive = false;
            mediaDuration = null;
            post(() -> titleText.setText(""));
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        isMediaActive = state == android.media.RemoteControlClient.PLAYSTATE_PLAYING;
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        isMediaActive = state == android.media.RemoteControlClient.PLAYSTATE_PLAYING;
        if (isMediaActive) {
            startProgressTimer();
        } else {
            stopProgressTimer();
        }
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor editor) {
        mediaDuration = editor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, 0);
        String title = editor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "");
        post(() -> titleText.setText(title));
    }
}
