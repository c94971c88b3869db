/*
 * Shows a row of PIN indicator dots that fill as digits are entered. The constructor reads the dot
 * count (default 4) and an optional factory class name from the layout attributes, then builds the
 * dots through the factory, each starting Idle. showNext, showPrevious and reset move
 * currentPosition, and updateDots fills the first currentPosition dots and leaves the rest Idle.
 * showError paints every dot Error but leaves the position and the states list unchanged.
 */
package com.vk.pin.views.dots;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DotView;
import unnamed.DotsFactory;
import unnamed.ListUtils;
import unnamed.PinDotsStyleable;

public final class PinDotsView extends LinearLayout {

    private DotsFactory factory = new DotsFactory();
    private List<? extends DotView> dots;
    private List<DotState> states;
    private int dotCount;
    private int currentPosition;

    public PinDotsView(Context context, AttributeSet attrs) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        this(context, attrs, 0);
    }

    public PinDotsView(Context context, AttributeSet attrs, int defStyleAttr) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        this(context, attrs, defStyleAttr, 0);
    }

    public PinDotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        super(context, attrs, defStyleAttr, defStyleRes);
        // With a null context no attributes are read, so dotCount stays 0 and no dots are created.
        TypedArray typedArray = context == null ? null
                : context.obtainStyledAttributes(attrs, PinDotsStyleable.ATTRS, 0, 0);

        if (typedArray != null) {
            dotCount = typedArray.getInt(PinDotsStyleable.DOT_COUNT, 4);
            String factoryName = typedArray.getString(PinDotsStyleable.DOTS_FACTORY);
            if (factoryName == null) {
                factoryName = "";
            }
            // An absent or empty name keeps the default DotsFactory; otherwise the named class
            // needs a no-argument constructor, and load or instantiation failures propagate as the
            // declared checked exceptions.
            if (factoryName.length() > 0) {
                // The factory class is given by name in the layout attributes
                Object instance = context.getClassLoader().loadClass(factoryName).newInstance();
                if (instance instanceof DotsFactory) {
                    setFactory((DotsFactory) instance);
                } else {
                    throw new IllegalArgumentException("Factory should extend DotsFactory".toString());
                }
            }
        }

        // Runs after setFactory so that a custom factory builds the dots; the typed array is
        // recycled only once its values have been read.
        initDots();
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    /**
     * Инициализация элементов UI индикаторов
     */
    private void initDots() {
        List<DotView> createdDots = new ArrayList<>();
        for (int i = 0; i < dotCount; i++) {
            createdDots.add(factory.createDot(getContext()));
        }
        dots = ListUtils.toList(createdDots);
        for (DotView dot : dots) {
            dot.setState(DotState.Idle);
            addView(dot);
        }
        // States are pre-filled to size dotCount because updateDots replaces them with set(i),
        // which fails on a shorter list.
        List<DotState> initialStates = new ArrayList<>(dotCount);
        for (int i = 0; i < dotCount; i++) {
            initialStates.add(DotState.Idle);
        }
        states = initialStates;
    }

    /**
     * Установка новой фабрики
     */
    private void setFactory(DotsFactory dotsFactory) {
        factory = dotsFactory;
    }

    private void updateDots(int countFilledDots) {
        // Counts outside 0..dotCount show the error state instead of changing any dot.
        if (countFilledDots > dotCount || countFilledDots < 0) {
            showError();
        } else {
            for (int i = 0; i < dotCount; i++) {
                // With 4 dots and countFilledDots 2, the states become Filled, Filled, Idle, Idle.
                states.set(i, i < countFilledDots ? DotState.Filled : DotState.Idle);
                dots.get(i).setState(states.get(i));
            }
        }
    }

    public void showNext() {
        int newPosition = currentPosition + 1;
        // The position is capped at dotCount; with 4 dots a fifth call leaves everything as it
        // was.
        if (newPosition > dotCount) {
            return;
        }

        currentPosition = newPosition;
        updateDots(currentPosition);
    }

    public void showPrevious() {
        // At position 0 this calls reset, which still redraws all dots as Idle and so clears an
        // error display.
        if (currentPosition - 1 < 0) {
            reset();
            return;
        }

        currentPosition--;
        updateDots(currentPosition);
    }

    /**
     * The next showNext, showPrevious or reset redraws the dots from the unchanged position.
     */
    public void showError() {
        for (DotView dot : dots) {
            dot.setState(DotState.Error);
        }
    }

    public void reset() {
        currentPosition = 0;
        updateDots(currentPosition);
    }

    private static final class Companion {
        private Companion() {
        }
    }

    /**
     * Состояние индикаторов
     */
    public enum DotState {

        /**
         * Незаполненный
         */
        Idle,

        /**
         * Заполненный
         */
        Filled,

        /**
         * Ошибка
         */
        Error,

        /**
         * Успех
         */
        Success
    }
}
