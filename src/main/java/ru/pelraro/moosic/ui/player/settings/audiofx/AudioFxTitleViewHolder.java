/*
 * Shows the device equalizer's band levels as a draggable curve inside a list row and lets the
 * user turn the effect on and off. The constructor reads the band count, center frequencies and
 * level range from the Equalizer, then builds three point lists: the real levels and two copies
 * scaled by 0.8 and 0.7. It configures the chart with its own axis renderers and label formatters.
 * bind and every notifier event copy the current band levels into all three lists. The touch
 * listener writes dragged values into both the lists and the Equalizer, marks the preset custom,
 * and saves on release. The switch stores the on flag, reapplies the settings and recolors the
 * layers.
 */
package ru.pelraro.moosic.ui.player.settings.audiofx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.media.audiofx.Equalizer;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActionNotifier;
import unnamed.App2;
import unnamed.AudioFxBinding;
import unnamed.AudioFxDialog;
import unnamed.AxisBase;
import unnamed.AxisRenderer;
import unnamed.AxisRendererBase;
import unnamed.BaseViewHolder4;
import unnamed.BitmapUtils;
import unnamed.ChartConfig;
import unnamed.ChartEntry;
import unnamed.ChartGestureBase;
import unnamed.ChartLabelStyle;
import unnamed.ChartTransformer;
import kotlin.io.CloseableKt;
import unnamed.FloatFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemList2;
import unnamed.LayerDataSet;
import unnamed.LayoutDimensions;
import kotlin.jvm.internal.Lambda;
import unnamed.LineDataSet;
import kotlin.ranges.RangesKt;
import unnamed.VersionedStore;
import unnamed.Subscriber;
import kotlin.Unit;
import unnamed.ViewCallbacks;
import unnamed.XAxis;
import unnamed.ZoomState;

/**
 * The holder subscribes to the shared notifier only between onViewAttached and onViewDetached, and
 * each event it receives re-runs bind with the holder's current data and position.
 */
public final class AudioFxTitleViewHolder extends BaseViewHolder4 implements ViewCallbacks, Subscriber {
    /**
     * Chart width and height in pixels, replaced on every layout pass by onChartLayoutChanged.
     */
    private LayoutDimensions.Size layoutSize;
    private final Equalizer equalizer;
    private final ActionNotifier event;
    private final String source;
    private final AudioFxDialog dialog;
    private final Context context;
    /**
     * Passed as the bezier cubic intensity of all three datasets.
     */
    private final float layerAlphaBase;
    /**
     * Multiplies every y of layer 2, so a band level of 1000 is drawn at 800; layer3Factor does
     * the same for layer 3, giving 700.
     */
    private final float layer2Factor;
    private final float layer3Factor;
    private final AudioFxBinding binding;
    /**
     * Center frequency of each band in milliHertz, indexed by band; band i is drawn at chart x = i
     * + 1.
     */
    private int[] bandFrequencies;
    /**
     * Bounds from Equalizer.getBandLevelRange, in millibels; minLevel and maxLevel hold the same
     * values as floats and clamp every dragged value.
     */
    private short minBandLevel;
    private short maxBandLevel;
    private float minLevel;
    private float maxLevel;
    /**
     * Left axis bounds with a 10% margin: for a range of -1500..1500 the span is 3000, so the axis
     * runs from -1800 to 1800.
     */
    private float axisMin;
    private float axisMax;
    /**
     * Band count plus the two anchor points, so 5 bands give 7 points at x = 0..6.
     */
    private final int pointCount;
    /**
     * Index i + 1 holds band i's level; index 0 and the last index stay at y = 0 as edge anchors.
     */
    private final ArrayList<ChartEntry> basePoints;
    private final LayerDataSet layer1Dataset;
    private final ArrayList<ChartEntry> layer2Points;
    private final LayerDataSet layer2Dataset;
    private final ArrayList<ChartEntry> layer3Points;
    private final LayerDataSet layer3Dataset;
    private final ChartTouchListener touchListener;

    public AudioFxTitleViewHolder(final View root, final Equalizer equalizer, ActionNotifier event, String source, AudioFxDialog dialog) {
        super(root);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(equalizer, "equalizer");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.equalizer = equalizer;
        this.event = event;
        this.source = source;
        this.dialog = dialog;
        this.context = root.getContext();
        this.layerAlphaBase = 0.2f;
        this.layer2Factor = 0.8f;
        this.layer3Factor = 0.7f;
        AudioFxBinding bind = AudioFxBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(root)");
        this.binding = bind;
        final class ApplyErrorHandler extends Lambda implements Function0 {
            ApplyErrorHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                onApplyFailed();
                return Unit.INSTANCE;
            }

            public final void onApplyFailed() {
                AudioFxTitleViewHolder.this.dialog.showSnackbar(R.string.error_equalizer);
            }
        }
        // Applies the stored audio settings to the equalizer before any band level is read below;
        // if applying fails, ApplyErrorHandler shows the equalizer error snackbar.
        App2.getProfileVersion().getPlayer().getAudioFx().apply(equalizer, new ApplyErrorHandler());
        short[] bandLevelRange = equalizer.getBandLevelRange();
        // The array length sets how many band points, labels and drag targets exist.
        this.bandFrequencies = new int[equalizer.getNumberOfBands()];
        short numberOfBands = equalizer.getNumberOfBands();
        for (int i2 = 0; i2 < numberOfBands; i2++) {
            this.bandFrequencies[i2] = equalizer.getCenterFreq((short) i2);
        }
        this.minBandLevel = bandLevelRange[0];
        short s = bandLevelRange[1];
        this.maxBandLevel = s;
        float f = this.minBandLevel;
        this.minLevel = f;
        this.maxLevel = s;
        // leave 10% of the level range as margin above and below the curve
        this.axisMin = f - ((s - f) * 0.1f);
        this.axisMax = s + ((s - f) * 0.1f);
        int length2 = this.bandFrequencies.length + 2;
        this.pointCount = length2;
        // one point per band plus a zero point at each end
        this.basePoints = new ArrayList<>(length2);
        this.basePoints.add(new ChartEntry(0.0f, 0.0f));
        int[] iArr = this.bandFrequencies;
        int length3 = iArr.length;
        int i3 = 0;
        // i3 is incremented before the add, so band 0's level lands at x = 1 (for example a level
        // of -300 becomes entry (1, -300)).
        while (i3 < length3) {
            float bandLevel = equalizer.getBandLevel((short) i3);
            i3++;
            this.basePoints.add(new ChartEntry(i3, bandLevel));
        }
        // Closing anchor at x = band count + 1, which is the right edge of the x axis.
        this.basePoints.add(new ChartEntry(iArr.length + 1, 0.0f));
        LayerDataSet layerDataSet = new LayerDataSet(this.basePoints, "layer_1");
        this.layer1Dataset = layerDataSet;
        layerDataSet.setDrawValues(false);
        layerDataSet.setLineWidth(2.0f);
        // Smooth horizontal bezier with no circles; layer 1 is 2 wide, while the scaled layers
        // below are 1 wide.
        layerDataSet.setMode(LayerDataSet.Mode.HORIZONTAL_BEZIER);
        layerDataSet.setCubicIntensity(this.layerAlphaBase);
        layerDataSet.setDrawCircles(false);
        this.layer2Points = new ArrayList<>(this.basePoints.size());
        // Keeps each x and scales each y, so the anchors stay at 0 and band entries sit at 80% of
        // their level.
        for (int i = 0, length = this.basePoints.size(); i < length; i++) {
            this.layer2Points.add(new ChartEntry(this.basePoints.get(i).getX(), this.basePoints.get(i).getY() * this.layer2Factor));
        }
        LayerDataSet layerDataSet2 = new LayerDataSet(this.layer2Points, "layer_2");
        this.layer2Dataset = layerDataSet2;
        layerDataSet2.setDrawValues(false);
        layerDataSet2.setLineWidth(1.0f);
        layerDataSet2.setMode(LayerDataSet.Mode.HORIZONTAL_BEZIER);
        layerDataSet2.setCubicIntensity(this.layerAlphaBase);
        layerDataSet2.setDrawCircles(false);
        this.layer3Points = new ArrayList<>(this.basePoints.size());
        for (int i4 = 0, length4 = this.basePoints.size(); i4 < length4; i4++) {
            this.layer3Points.add(new ChartEntry(this.basePoints.get(i4).getX(), this.basePoints.get(i4).getY() * this.layer3Factor));
        }
        LayerDataSet layerDataSet3 = new LayerDataSet(this.layer3Points, "layer_3");
        this.layer3Dataset = layerDataSet3;
        layerDataSet3.setDrawValues(false);
        layerDataSet3.setLineWidth(1.0f);
        layerDataSet3.setMode(LayerDataSet.Mode.HORIZONTAL_BEZIER);
        layerDataSet3.setCubicIntensity(this.layerAlphaBase);
        layerDataSet3.setDrawCircles(false);
        bind.lineChart.getXAxis().setDrawGridLines(false);
        bind.lineChart.getXAxis().setPosition(XAxis.Position.BOTTOM);
        bind.lineChart.getXAxis().setDrawAxisLine(true);
        bind.lineChart.getXAxis().setDrawLabels(true);
        // Fixing the x axis to 0..pointCount - 1 puts both anchors exactly on the chart edges.
        bind.lineChart.getXAxis().setAxisMinimum(0.0f);
        bind.lineChart.getXAxis().setAxisMaximum(this.pointCount - 1);
        bind.lineChart.getXAxis().setTextColor(-12237499);
        LineChart sVar = bind.lineChart;
        ZoomState viewPortHandler = sVar.getViewPortHandler();
        Intrinsics.checkNotNullExpressionValue(viewPortHandler, "binding.lineChart.viewPortHandler");
        XAxis xAxis = bind.lineChart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, "binding.lineChart.xAxis");
        ChartConfig.AxisPosition axisPosition = ChartConfig.AxisPosition.LEFT;
        ChartTransformer transformer = bind.lineChart.getTransformer(axisPosition);
        Intrinsics.checkNotNullExpressionValue(transformer, "binding.lineChart.getTra\u2026Axis.AxisDependency.LEFT)");
        // Replaces the stock x axis renderer with one that draws vertical lines only at the inner,
        // band entries.
        sVar.setXAxisRenderer(new XAxisRenderer(viewPortHandler, xAxis, transformer));
        ChartLabelStyle xAxis2 = bind.lineChart.getXAxis();
        ColorStateList colorStateList = App2.getApp().getThemeWrapper().getThemeColorStateList(R.attr.themeTextColorSecondary);
        Intrinsics.checkNotNull(colorStateList);
        xAxis2.setColor(colorStateList.getDefaultColor());
        // Rounds x to the nearest index and labels only indexes 1..band count. The milliHertz
        // value is divided by 1000 to get Hz, and values above 1000 Hz are shown as rounded kHz.
        // For example, 3600000 becomes 3600 Hz and then "4 kHz", and 910000 becomes "910 Hz".
        // Exactly 1000 Hz stays "1000 Hz" because the test is strict. The non-breaking space keeps
        // the number and unit on one line.
        bind.lineChart.getXAxis().setValueFormatter(new FloatFormatter() {
            @Override
            public String formatWithOptions(float f2, AxisBase base) {
                String format;
                int intValue = MathKt.roundToInt(f2);
                if (intValue > 0 && intValue <= AudioFxTitleViewHolder.this.bandFrequencies.length) {
                    // center frequencies are in milliHertz
                    int i5 = AudioFxTitleViewHolder.this.bandFrequencies[intValue - 1] / 1000;
                    if (i5 > 1000) {
                        format = String.format("%d\u00a0kHz", Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt((float) i5 / 1000))}, 1));
                    } else {
                        format = String.format("%d\u00a0Hz", Arrays.copyOf(new Object[]{Integer.valueOf(i5)}, 1));
                    }
                    Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                    return format;
                }
                return "";
            }
        });
        bind.lineChart.getAxisLeft().setLabelPosition(ChartConfig.LabelPlacement.OUTSIDE_CHART);
        bind.lineChart.getAxisLeft().setDrawGridLines(false);
        bind.lineChart.getAxisLeft().setDrawAxisLine(true);
        // Zero extra space at top and bottom keeps the axis bounds exactly at axisMin and axisMax.
        bind.lineChart.getAxisLeft().setSpaceTop(0.0f);
        bind.lineChart.getAxisLeft().setSpaceBottom(0.0f);
        bind.lineChart.getAxisLeft().setTextColor(-6710887);
        LineChart sVar2 = bind.lineChart;
        ZoomState viewPortHandler2 = sVar2.getViewPortHandler();
        Intrinsics.checkNotNullExpressionValue(viewPortHandler2, "binding.lineChart.viewPortHandler");
        ChartConfig axisLeft = bind.lineChart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, "binding.lineChart.axisLeft");
        ChartTransformer transformer2 = bind.lineChart.getTransformer(axisPosition);
        Intrinsics.checkNotNullExpressionValue(transformer2, "binding.lineChart.getTra\u2026Axis.AxisDependency.LEFT)");
        // Replaces the left axis grid drawing with a single horizontal line at level 0.
        sVar2.setRendererLeftYAxis(new LeftAxisRenderer(viewPortHandler2, axisLeft, transformer2));
        bind.lineChart.getAxisLeft().setDrawLabels(false);
        bind.lineChart.getAxisLeft().setAxisMinimum(this.axisMin);
        bind.lineChart.getAxisLeft().setAxisMaximum(this.axisMax);
        // Left axis labels are turned off, and this formatter returns an empty string for any
        // value.
        bind.lineChart.getAxisLeft().setValueFormatter(new FloatFormatter() {
            @Override
            public String formatWithOptions(float value, AxisBase base) {
                return "";
            }
        });
        bind.lineChart.getAxisRight().setEnabled(false);
        bind.lineChart.getAxisRight().setDrawAxisLine(false);
        bind.lineChart.getAxisRight().setDrawGridLines(false);
        bind.lineChart.getAxisRight().setDrawLabels(false);
        // The two scaled copies are listed before layer 1, the curve that carries the handle icons
        // and receives drags.
        bind.lineChart.setData(new ItemList2(new LineDataSet[]{this.layer3Dataset, this.layer2Dataset, this.layer1Dataset}));
        bind.lineChart.setExtraBottomOffset(8.0f);
        bind.lineChart.setVisibleYRange(this.axisMin - 2, this.axisMax, axisPosition);
        bind.lineChart.setVisibleXRange(0.0f, this.pointCount - 1);
        bind.lineChart.getLegend().setEnabled(false);
        bind.lineChart.getDescription().setEnabled(false);
        bind.lineChart.setMinOffset(0.0f);
        LineChart sVar3 = bind.lineChart;
        Intrinsics.checkNotNullExpressionValue(sVar3, "binding.lineChart");
        // The custom listener takes over all touches on the chart and handles band dragging
        // itself.
        this.touchListener = new ChartTouchListener(sVar3);
        bind.lineChart.setOnTouchListener(this.touchListener);
        bind.lineChart.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12) {
                AudioFxTitleViewHolder.onChartLayoutChanged(AudioFxTitleViewHolder.this, view, i5, i6, i7, i8, i9, i10, i11, i12);
            }
        });
        // CompoundButton only calls this listener when the checked state actually changes,
        // including changes from setChecked in bind and in SwitchErrorHandler.
        bind.audioFxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                AudioFxTitleViewHolder.onSwitchChanged(AudioFxTitleViewHolder.this, compoundButton, z);
            }
        });
    }

    private static final void onChartLayoutChanged(AudioFxTitleViewHolder audioFxTitleViewHolder, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(audioFxTitleViewHolder, "this$0");
        // Width is right minus left and height is bottom minus top of the new bounds.
        audioFxTitleViewHolder.layoutSize = new LayoutDimensions.Size(i3 - i, i4 - i2);
    }

    private static final void onSwitchChanged(final AudioFxTitleViewHolder audioFxTitleViewHolder, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(audioFxTitleViewHolder, "this$0");
        // Analytics is sent only when the new switch state differs from the equalizer's current
        // enabled state, so a setChecked that matches it logs nothing.
        if (audioFxTitleViewHolder.equalizer.getEnabled() != z) {
            App2.getAnalytics().sendEvent(z ? "on" : "off", 0L, audioFxTitleViewHolder.source, null);
        }
        // The flag is written inside an editor scope that is closed on both paths; on failure it
        // is closed with the error, which is then rethrown.
        VersionedStore.Editor edit = App2.getProfileVersion().edit();
        try {
            App2.getProfileVersion().getPlayer().getAudioFx().setOn(z);
        } catch (Throwable t) {
            CloseableKt.closeFinally(edit, t);
            throw t;
        }
        CloseableKt.closeFinally(edit, null);
        // On failure it shows the error snackbar and unchecks the switch; unchecking fires this
        // listener again with false, which stores off and applies again.
        final class SwitchErrorHandler extends Lambda implements Function0 {
            SwitchErrorHandler() {
                super(0);
            }

            @Override
            public Object invoke() {
                onApplyFailed();
                return Unit.INSTANCE;
            }

            public final void onApplyFailed() {
                audioFxTitleViewHolder.dialog.showSnackbar(R.string.error_equalizer);
                audioFxTitleViewHolder.binding.audioFxSwitch.setChecked(false);
            }
        }
        App2.getProfileVersion().getPlayer().getAudioFx().apply(audioFxTitleViewHolder.equalizer, new SwitchErrorHandler());
        // Recolors the layers for the new on or off state.
        audioFxTitleViewHolder.updateLayers();
    }

    /**
     * Picks themed accent colors and the active handle icon when the effect is on, and fixed
     * colors and the disabled icon when it is off. The handle icon goes only on the band entries
     * (indexes 1..band count) of layer 1, never on the anchors. invalidate then redraws the chart
     * with the new colors.
     */
    private final void updateLayers() {
        Drawable drawableById;
        String str;
        if (App2.getProfileVersion().getPlayer().getAudioFx().getOn()) {
            this.layer1Dataset.setColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent));
            this.layer2Dataset.setColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccentTranslucent));
            this.layer3Dataset.setColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent25));
            drawableById = BitmapUtils.getDrawableById(this.context, R.drawable.ic_audio_fx_handle_active);
            str = "getDrawable(context, R.d…c_audio_fx_handle_active)";
        } else {
            this.layer1Dataset.setColor(-10461088);
            this.layer2Dataset.setColor(2137022560);
            this.layer3Dataset.setColor(861954144);
            drawableById = BitmapUtils.getDrawableById(this.context, R.drawable.ic_audio_fx_handle_disabled);
            str = "getDrawable(context, R.d…audio_fx_handle_disabled)";
        }
        Intrinsics.checkNotNullExpressionValue(drawableById, str);
        int length = this.bandFrequencies.length;
        for (int i = 0; i < length; i++) {
            this.layer1Dataset.getEntries().get(i + 1).setIcon(drawableById);
        }
        this.binding.lineChart.invalidate();
    }

    @Override
    public void bind(Object data, int index) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bind(data, index);
        int length = this.bandFrequencies.length;
        int i = 0;
        while (i < length) {
            float bandLevel = this.equalizer.getBandLevel((short) i);
            i++;
            this.basePoints.get(i).setY(bandLevel);
            this.layer2Points.get(i).setY(this.layer2Factor * bandLevel);
            this.layer3Points.get(i).setY(bandLevel * this.layer3Factor);
        }
        // Syncs the switch to the stored flag; if the state differs, this triggers
        // onSwitchChanged.
        this.binding.audioFxSwitch.setChecked(App2.getProfileVersion().getPlayer().getAudioFx().getOn());
        updateLayers();
    }

    @Override
    public void onViewAttached() {
        // The lifecycle callbacks delegate to the interface defaults and add only the subscription
        // handling.
        ViewCallbacks.ViewCallbackDefaults.onViewAttached(this);
        // Subscribing is paired with unsubscribing in onViewDetached(), so a detached holder does not
        // re-bind on events.
        this.event.plusAssign(this);
    }

    @Override
    public void restoreSavedState(Object state) {
        ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, state);
    }

    @Override
    public void onViewDetached() {
        ViewCallbacks.ViewCallbackDefaults.onViewDetached(this);
        this.event.minusAssign(this);
    }

    @Override
    public void onEvent() {
        bind(getData2(), getDataPosition());
    }

    @Override
    public Parcelable getSavedState() {
        return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
    }

    public final ActionNotifier getEvent() {
        return this.event;
    }

    /**
     * touchedIndex is -1 when no band is being dragged, and otherwise holds the chart index (band
     * + 1) picked on down. touchValues is a reused buffer converted in place from pixels to chart
     * values.
     */
    public final class ChartTouchListener extends ChartGestureBase<LineChart> {
        private final ChartTransformer transformer;
        private final float[] touchValues = {0.0f, 0.0f};
        private int touchedIndex = -1;

        public ChartTouchListener(LineChart chart) {
            super(chart);
            Intrinsics.checkNotNullParameter(chart, "chart");
            this.transformer = chart.getTransformer(ChartConfig.AxisPosition.LEFT);
        }

        /**
         * Updates the three lists at the dragged index, then writes the band, truncating to short
         * (for example, -250.7 becomes -250). If the active preset is not custom, it is set to -1
         * inside an editor scope and the notifier is fired. An UnsupportedOperationException from
         * the equalizer only shows the snackbar; the lists keep the new value and the chart is
         * still redrawn.
         */
        private final void setBandValue(float value) {
            AudioFxTitleViewHolder.this.basePoints.get(this.touchedIndex).setY(value);
            AudioFxTitleViewHolder.this.layer2Points.get(this.touchedIndex).setY(AudioFxTitleViewHolder.this.layer2Factor * value);
            AudioFxTitleViewHolder.this.layer3Points.get(this.touchedIndex).setY(AudioFxTitleViewHolder.this.layer3Factor * value);
            try {
                AudioFxTitleViewHolder.this.equalizer.setBandLevel((short) (this.touchedIndex - 1), (short) value);
                if (!App2.getProfileVersion().getPlayer().getAudioFx().activePresetIsCustom()) {
                    VersionedStore.Editor edit = App2.getProfileVersion().edit();
                    Unit unit;
                    try {
                        App2.getProfileVersion().getPlayer().getAudioFx().setActivePreset(-1);
                        unit = Unit.INSTANCE;
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(edit, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(edit, null);
                    AudioFxTitleViewHolder.this.getEvent().invoke(unit);
                }
            } catch (UnsupportedOperationException e) {
                AudioFxTitleViewHolder.this.dialog.showSnackbar(R.string.error_equalizer);
            }
            AudioFxTitleViewHolder.this.binding.lineChart.invalidate();
        }

        /**
         * Called on every up event while the effect is on, whether or not a drag started. It hands
         * touch interception back to the list and saves the equalizer's current levels into the
         * profile, always consuming the event.
         */
        private final boolean saveSettings() {
            // let the enclosing list intercept touches again
            for (ViewParent parent = this.chart.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof RecyclerView) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                }
            }
            VersionedStore.Editor edit = App2.getProfileVersion().edit();
            AudioFxTitleViewHolder audioFxTitleViewHolder = AudioFxTitleViewHolder.this;
            try {
                App2.getProfileVersion().getPlayer().getAudioFx().save(audioFxTitleViewHolder.equalizer);
            } catch (Throwable t) {
                CloseableKt.closeFinally(edit, t);
                throw t;
            }
            CloseableKt.closeFinally(edit, null);
            return true;
        }

        /**
         * Consumes the cancel event without changing touchedIndex or saving.
         */
        private final boolean cancelDrag() {
            return true;
        }

        /**
         * Does nothing unless a band was picked on down. After conversion only the y value is
         * read, so the dragged band stays fixed while the level follows the finger. For example,
         * -1800 is clamped to -1500 for a range of -1500..1500.
         */
        private final boolean onDragMove(MotionEvent event) {
            if (this.touchedIndex < 0) {
                return false;
            }
            this.touchValues[1] = event.getY();
            this.transformer.pixelsToValue(this.touchValues);
            setBandValue(RangesKt.coerceIn(this.touchValues[1], AudioFxTitleViewHolder.this.minLevel, AudioFxTitleViewHolder.this.maxLevel));
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            this.touchValues[0] = e.getX();
            this.touchValues[1] = e.getY();
            this.transformer.pixelsToValue(this.touchValues);
            // Rounds the touch x to the nearest entry index, so a value of 2.4 picks index 2,
            // which is band 1; the anchors at index 0 and band count + 1 are rejected next.
            this.touchedIndex = MathKt.roundToInt(this.touchValues[0]);
            int i = this.touchedIndex - 1;
            if (i < 0 || i >= AudioFxTitleViewHolder.this.bandFrequencies.length) {
                this.touchedIndex = -1;
                return false;
            }
            // only start dragging when the touch is close to the band's handle
            if (Math.abs(this.touchValues[1] - AudioFxTitleViewHolder.this.basePoints.get(this.touchedIndex).getY()) > (AudioFxTitleViewHolder.this.maxLevel - AudioFxTitleViewHolder.this.minLevel) * 0.1f) {
                this.touchedIndex = -1;
                return false;
            }
            // The band jumps to the touch level right away, before any move event.
            setBandValue(RangesKt.coerceIn(this.touchValues[1], AudioFxTitleViewHolder.this.minLevel, AudioFxTitleViewHolder.this.maxLevel));
            // Stops the nearest RecyclerView ancestor from intercepting the gesture, so vertical
            // drags change the band instead of scrolling the list; saveSettings releases this on
            // up.
            for (ViewParent parent = this.chart.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof RecyclerView) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                }
            }
            return true;
        }

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public boolean onTouch(View v, MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // While the effect is off, touches are not consumed and no band can be changed.
            if (!App2.getProfileVersion().getPlayer().getAudioFx().getOn()) {
                return false;
            }
            // Masked actions 0 to 3 are MotionEvent's down, up, move and cancel.
            switch (event.getActionMasked()) {
                case 0:
                    return onDown(event);
                case 1:
                    return saveSettings();
                case 2:
                    return onDragMove(event);
                case 3:
                    return cancelDrag();
                default:
                    return false;
            }
        }
    }

    /**
     * Draws, instead of grid lines, one horizontal line at level 0, clipped to the grid bounds and
     * styled with the axis line color and width.
     */
    public static final class LeftAxisRenderer extends AxisRenderer {
        private final float[] zeroPoint = {0.0f, 0.0f};

        public LeftAxisRenderer(ZoomState viewPortHandler, ChartConfig yAxis, ChartTransformer trans) {
            super(viewPortHandler, yAxis, trans);
            Intrinsics.checkNotNullParameter(viewPortHandler, "viewPortHandler");
            Intrinsics.checkNotNullParameter(yAxis, "yAxis");
            Intrinsics.checkNotNullParameter(trans, "trans");
        }

        @Override
        public void drawGridLines(Canvas c) {
            Intrinsics.checkNotNullParameter(c, "c");
            if (!this.config.isEnabled()) {
                return;
            }
            if (this.config.isDrawAxisLine()) {
                int save = c.save();
                c.clipRect(getGridBounds());
                this.gridPaint.setColor(this.config.getAxisLineColor());
                this.gridPaint.setStrokeWidth(this.config.getAxisLineWidth());
                Path path = this.mGridPath;
                path.reset();
                float[] fArr = this.zeroPoint;
                // The buffer is reset each draw because pointsToPixel overwrites it in place with
                // pixel coordinates.
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
                this.transformer.pointsToPixel(fArr);
                c.drawPath(buildLinePath(path, 0, this.zeroPoint), this.gridPaint);
                c.restoreToCount(save);
            }
            // The constructor turns the left axis labels off, so with that setting this returns
            // before drawBaseline.
            if (!this.config.isDrawLabels()) {
                return;
            }
            drawBaseline(c);
        }
    }

    /**
     * Draws a vertical line for each x axis entry except the first and last, clipped to the
     * content area.
     */
    public static final class XAxisRenderer extends AxisRendererBase {
        public XAxisRenderer(ZoomState viewPortHandler, XAxis xAxis, ChartTransformer trans) {
            super(viewPortHandler, xAxis, trans);
            Intrinsics.checkNotNullParameter(viewPortHandler, "viewPortHandler");
            Intrinsics.checkNotNullParameter(xAxis, "xAxis");
            Intrinsics.checkNotNullParameter(trans, "trans");
        }

        @Override
        public void drawGridLines(Canvas c) {
            Intrinsics.checkNotNullParameter(c, "c");
            if (this.config.isDrawAxisLine() && this.config.isEnabled()) {
                int save = c.save();
                c.clipRect(getContentRect());
                if (this.points.length != this.xAxis.entryCount * 2) {
                    this.points = new float[this.config.entryCount * 2];
                }
                float[] fArr = this.points;
                // Copies each entry value into both slots of its pair before the in-place
                // conversion to pixels.
                for (int i2 = 0; i2 < fArr.length; i2 += 2) {
                    float[] fArr2 = this.config.entries;
                    int i3 = i2 / 2;
                    fArr[i2] = fArr2[i3];
                    fArr[i2 + 1] = fArr2[i3];
                }
                this.transformer.pointsToPixel(fArr);
                computeLabelCoords();
                Path path = this.linePath;
                path.reset();
                // skip the first and last entries (the chart's edge points)
                for (int i = 2; i < fArr.length - 2; i += 2) {
                    drawLineSegment(c, fArr[i], fArr[i + 1], path);
                }
                c.restoreToCount(save);
            }
        }
    }
}
