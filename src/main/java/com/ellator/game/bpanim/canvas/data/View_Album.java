/*
 * Drives a two-page calendar album: a grid of twelve month tiles, and a day page with a small
 * month calendar above a swipeable picture for the chosen day, flanked by the days before and
 * after. InputKey, Update and Paint all read and change the shared fields tick, state, page,
 * curMonth and curDay. Each ChangeState resets tick, and Paint turns the first ten ticks of START
 * into a slide-in and those of OUT or END into a slide-out. Update returns 1 once END has run and
 * the images are freed. Months and days past the count from Applet.GetCDataIndex2(0) stay locked,
 * and TouchSetting lays out its buttons on the same grid that Paint draws.
 */
package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class View_Album {
    /**
     * START slides in for ten ticks and then becomes RUN; OUT slides out and then swaps the page;
     * END slides out, frees the images and makes Update return 1.
     */
    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_OUT = 2;
    public static final int STATE_END = 3;
    /**
     * SEL shows the month grid; MOVE shows one month's days and the swipeable day picture.
     */
    public static final int PAGE_ALBUM_SEL = 0;
    public static final int PAGE_ALBUM_MOVE = 1;
    /**
     * Counts frames since the last ChangeState and keeps counting through RUN, because Paint's
     * 40-tick pulse and bobbing are driven by it.
     */
    public int tick;
    public int state;
    public int page;
    /**
     * init sets this to -1 until a month tile is chosen.
     */
    public int curMonth;
    public int curDay;
    public int nextGallery = -1;
    public int infoTick = 0;
    /**
     * Slide offset for the day pictures, in steps of 50 pixels. Update sets it to ±10 after a move
     * or ±5 for a bounce, then steps it by one toward 0 each RUN frame.
     */
    public int albumMoveTick = 0;
    public int list_start_x;
    /**
     * Picture for the selected day; imgBackPre and imgBackNext hold the day before and after it,
     * or null at the ends of the year.
     */
    public myImage imgBack;
    public myImage imgBackFrame;
    public myImage imgBackPre;
    public myImage imgBackNext;
    public myImage imgMonthSelect;
    public myImage imgNumberMonth;
    public myImage imgMonthName;
    public myImage imgMonthNameMiddle;
    public myImage imgNumberMiddle;
    public myImage imgBoardTop;
    public myImage imgBoardBottom;
    public myImage imgWeekLine;
    public myImage imgWeekName;
    public myImage imgTitleYear;
    public myImage imgNumberLargy;

    /**
     * ChangePage runs while curMonth still holds its old value, which does no harm because the SEL
     * branch of TouchSetting does not read it; ChangeState then restarts tick for the slide-in.
     */
    public void init() {
        ChangePage(PAGE_ALBUM_SEL);
        ChangeState(STATE_START);
        curMonth = -1;
        curDay = 0;

        Load();
    }

    /**
     * The guard tests imgBack, which is assigned only in ChangeDay and Free, not any of the images
     * loaded here.
     */
    public void Load() {
        if (imgBack == null) {
            imgBackFrame = ClbLoader.CreateImage(413, 0, 0);
            imgMonthSelect = ClbLoader.CreateImage(411, 65535, 0);

            imgBoardTop = ClbLoader.CreateImage(401, 0, 0);
            imgBoardBottom = ClbLoader.CreateImage(400, 0, 0);
            imgTitleYear = ClbLoader.CreateImage(402, 0, 0);
            imgMonthName = ClbLoader.CreateImage(404, 0, 0);
            imgNumberLargy = ClbLoader.CreateImage(406, 0, 0);
            imgWeekName = ClbLoader.CreateImage(407, 0, 0);
            imgWeekLine = ClbLoader.CreateImage(412, 0, 0);
            imgNumberMonth = ClbLoader.CreateImage(408, 15, 0);
            imgMonthNameMiddle = ClbLoader.CreateImage(409, 0, 0);
            imgNumberMiddle = ClbLoader.CreateImage(410, 0, 0);

            ClbUtil.SystemGC();

        }
    }

    /**
     * Releases all fifteen images, including the three day pictures, and nulls each field; Update
     * calls this once END has run for ten ticks.
     */
    public void Free() {
        cons.SAFE_DELETE_IMAGE(imgBack);
        imgBack = null;
        cons.SAFE_DELETE_IMAGE(imgBackPre);
        imgBackPre = null;
        cons.SAFE_DELETE_IMAGE(imgBackNext);
        imgBackNext = null;
        cons.SAFE_DELETE_IMAGE(imgBackFrame);
        imgBackFrame = null;
        cons.SAFE_DELETE_IMAGE(imgMonthSelect);
        imgMonthSelect = null;
        cons.SAFE_DELETE_IMAGE(imgBoardTop);
        imgBoardTop = null;
        cons.SAFE_DELETE_IMAGE(imgBoardBottom);
        imgBoardBottom = null;
        cons.SAFE_DELETE_IMAGE(imgTitleYear);
        imgTitleYear = null;
        cons.SAFE_DELETE_IMAGE(imgMonthName);
        imgMonthName = null;
        cons.SAFE_DELETE_IMAGE(imgNumberLargy);
        imgNumberLargy = null;
        cons.SAFE_DELETE_IMAGE(imgWeekName);
        imgWeekName = null;
        cons.SAFE_DELETE_IMAGE(imgWeekLine);
        imgWeekLine = null;
        cons.SAFE_DELETE_IMAGE(imgNumberMonth);
        imgNumberMonth = null;
        cons.SAFE_DELETE_IMAGE(imgMonthNameMiddle);
        imgMonthNameMiddle = null;
        cons.SAFE_DELETE_IMAGE(imgNumberMiddle);
        imgNumberMiddle = null;
        ClbUtil.SystemGC();
    }

    /**
     * Rebuilds the buttons for the current page, so page and curMonth must be set before it runs.
     * Button 17 is the close button; each button 16 carries its month or day index as its last
     * argument, in the same range InputKey checks in TouchScreen.paramStore.
     */
    public void TouchSetting(int x, int y) {
        TouchScreen.initTouch();

        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 295,
                52, 100, 100, 1, 1, 0, 0);
        if (page == PAGE_ALBUM_SEL) {
            // Twelve 220-pixel tiles in three columns and four rows, 230 pixels apart across and
            // 250 down, the same layout Paint uses; tile 7, for example, sits in column 1, row 2.
            for (int i = 0; i < 12; i++)
                TouchScreen.mButton[TouchScreen.button_count++]
                        .SetButton(16, Graph.lcd_cw - 230 + (i % 3) * 230, Graph.lcd_ch - 360 + (i / 3) * 250,
                                220, 220, 1, 1, 0, i);

        } else {
            int month = curMonth;
            // dayStart is the weekday column of day 0, so the first row begins that many 45-pixel
            // cells in.
            int dayStart = CharacterManager.GetWeekByMonthDay(month, 0);
            int dayCnt = CharacterManager.dayCntByMonth[month];
            int x1 = Graph.lcd_cw - 300 + dayStart * 45;
            int y1 = Graph.lcd_h - Applet.netManager.adControl.GetHeightBannerAd() - 125;
            // Example with dayStart 3 and 31 days: days 0 to 10 fill columns 3 to 13, dayStart
            // reaches 14 and the row wraps, days 11 to 24 fill the second row, and days 25 to 30
            // start the third.
            for (int i = 0; i < dayCnt; i++) {
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, x1, y1, 45, 45, 1, 1, 0, i);
                x1 += 45;
                dayStart++;
                // each calendar row holds two weeks
                if (dayStart == 14 || dayStart == 28) {
                    x1 = Graph.lcd_cw - 300;
                    y1 += 45;
                }
            }
            // Drag area below the top 120 pixels and above the banner ad; Update reads its
            // horizontal drag to swipe between days.
            TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, 120, Graph.lcd_w,
                    Graph.lcd_h - 120 - Applet.netManager.adControl.GetHeightBannerAd(), 1, 0, 0, 0);
            // Indexes area 0 directly, treating the drag area just added as the first one
            // registered after initTouch.
            TouchScreen.mTouchArea[0].minmax_width.x = -Graph.lcd_cw;
            TouchScreen.mTouchArea[0].minmax_width.y = Graph.lcd_cw;

        }

    }

    public boolean TouchClick(int x, int y) {
        return false;
    }

    /**
     * keyState 0 means there is nothing to handle. On the month grid, 17 closes the album and 16
     * opens a month; on the day page, 17 returns to the grid and 16 jumps to the tapped day.
     */
    public void InputKey(int keyState) {
        if (keyState == 0)
            return;
        if (page == PAGE_ALBUM_SEL) {
            if (Applet.KeyPressCheck(17)) {
                TouchScreen.DeleteClrBtn();
                ChangeState(STATE_END);
                Applet.ChangeMoveTick(-5, 17);

            } else if (Applet.KeyPressCheck(16) && TouchScreen.paramStore >= 0
                    && TouchScreen.paramStore < 12) {
                Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
                // Converts the unlocked day count into the latest reachable month. Tiles after it
                // are locked and play a different sound, the same rule Paint uses to draw the lock
                // icons.
                int month = CharacterManager.GetMonthByDayCnt(Applet.GetCDataIndex2(0));
                if (TouchScreen.paramStore <= month) {
                    // curMonth is set now, but the page only switches when Update finishes OUT;
                    // that calls ChangePage, and through it ChangeMonth, to load this month's
                    // pictures.
                    curMonth = TouchScreen.paramStore;
                    curDay = 0;
                    ChangeState(STATE_OUT);
                    Sound.SetEf(1, 2);
                } else
                    Sound.SetEf(3, 2);
            }

        } else {
            if (Applet.KeyPressCheck(17)) {
                TouchScreen.DeleteClrBtn();
                // On this page OUT leads Update back to the month grid.
                ChangeState(STATE_OUT);
                Sound.SetEf(0, 0);

            } else if (Applet.KeyPressCheck(16) && TouchScreen.paramStore >= 0
                    && TouchScreen.paramStore < CharacterManager.dayCntByMonth[curMonth]) {
                Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
                int nDay = TouchScreen.paramStore;

                // A day is reachable when its day-of-year index is no greater than the unlocked
                // count; with a count of 40, index 40 opens but 41 does not.
                if (CharacterManager.GetStackDayByMonthDay(curMonth, nDay) <= Applet.GetCDataIndex2(0)) {
                    ChangeDay(nDay, 0);
                    Sound.SetEf(0, 2);
                } else {
                    Sound.SetEf(3, 2);
                }
            }
        }
    }

    /**
     * Advances one frame and returns 1 when the album has finished, otherwise 0.
     */
    public int Update() {
        tick++;

        if (state == STATE_START) {
            // Sets state directly rather than through ChangeState, so tick keeps counting past 10
            // and Paint's slide offsets stay at 0.
            if (tick > 10)
                state = STATE_RUN;
        } else if (state == STATE_OUT) {
            if (tick > 10) {
                // After the slide-out the pages swap and a new slide-in begins; ChangePage
                // rebuilds the buttons for the new page.
                if (page == PAGE_ALBUM_SEL) {
                    ChangePage(PAGE_ALBUM_MOVE);
                    ChangeState(STATE_START);

                } else {
                    ChangePage(PAGE_ALBUM_SEL);
                    ChangeState(STATE_START);
                }
            }

        }

        switch (state) {
            case STATE_RUN:
                if (TouchScreen.bTouch) {
                    // A swipe counts once the horizontal drag passes 200 pixels. The drag vector
                    // is reset and bTouch cleared, so one gesture moves at most one day.
                    if (cons.ABS(TouchScreen.mTouchArea[0].curDrag.x) > 200) {
                        TouchScreen.mTouchArea[0].initVector();
                        TouchScreen.bTouch = false;

                        if (TouchScreen.mTouchArea[0].curDrag.x > 0) {
                            // right

                            if (curMonth == 0 && curDay == 0) {
                                // Already on the first day of the year, so there is only a small
                                // bounce.
                                albumMoveTick = 5;
                                Sound.SetEf(2, 0);
                            } else {
                                // Moving back: -10 makes Paint start the pictures 500 pixels left
                                // of centre, and they slide in by 50 pixels a frame.
                                albumMoveTick = -10;

                                Sound.SetEf(2, 0);
                                if (curDay > 0) {
                                    ChangeDay(curDay - 1, -1);
                                } else {
                                    // curMonth is at least 1 here, since month 0 day 0 was handled
                                    // above. ChangeMonth loads day 0 and rebuilds the day buttons,
                                    // then ChangeDay replaces that with the new month's last day.
                                    ChangeMonth(curMonth - 1);
                                    ChangeDay(CharacterManager.dayCntByMonth[curMonth] - 1, -1);
                                }

                            }

                        } else {
                            // left
                            if (curMonth != 11 || curDay != CharacterManager.dayCntByMonth[11] - 1) {

                                short nDayCnt = Applet.GetCDataIndex2(0);

                                // Moving forward needs the next day to be unlocked, so the current
                                // index must be below the count.
                                if (CharacterManager.GetStackDayByMonthDay(curMonth, curDay) < nDayCnt) {

                                    albumMoveTick = 10;
                                    Sound.SetEf(2, 0);
                                    if (curDay < CharacterManager.dayCntByMonth[curMonth] - 1) {
                                        ChangeDay(curDay + 1, 1);
                                    } else {
                                        // From a month's last day, ChangeMonth opens day 0 of the
                                        // next month; the year's last day was excluded above, so
                                        // curMonth stays within 11.
                                        ChangeMonth(curMonth + 1);
                                    }

                                } else {
                                    // The next day is still locked, so there is only a bounce.
                                    albumMoveTick = -5;
                                    Sound.SetEf(2, 0);
                                }

                            } else {
                                albumMoveTick = -5;
                                Sound.SetEf(2, 0);
                            }

                        }

                    }
                } else {
                    // After release the drag offset halves each frame, for example 120, 60, 30,
                    // 15, 7, 3, 1, 0, easing the picture back to centre.
                    if (TouchScreen.mTouchArea[0].curDrag.x != 0) {
                        TouchScreen.mTouchArea[0].curDrag.x /= 2;
                        TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
                    }

                }
                if (albumMoveTick != 0) {
                    if (albumMoveTick > 0)
                        albumMoveTick--;
                    else
                        albumMoveTick++;
                }
                break;

            case STATE_END:
                // After the ten-tick slide-out the images are released, and 1 tells the caller the
                // album is done.
                if (tick > 10) {
                    Free();
                    return 1;
                }
                break;
        }

        return 0;
    }

    /**
     * Restarting tick here is what times the ten-frame slides in Update and Paint.
     */
    public void ChangeState(int state) {
        this.state = state;
        tick = 0;
    }

    /**
     * page must be set before TouchSetting reads it. On the day page ChangeMonth also runs
     * TouchSetting, so the buttons are built twice there.
     */
    public void ChangePage(int page) {
        this.page = page;
        if (this.page == PAGE_ALBUM_MOVE)
            ChangeMonth(curMonth);
        TouchSetting(0, 0);
    }

    /**
     * imgNum is the day-of-year index. A previous picture is loaded only above 0 and a next one
     * only below 364, so indexes 0 to 364 cover 365 pictures; each old image is deleted before its
     * replacement is loaded.
     */
    public void ChangeDay(int day, int imgBackAddX) {
        this.curDay = day;
        int imgNum = CharacterManager.GetStackDayByMonth(curMonth) + this.curDay;
        cons.SAFE_DELETE_IMAGE(imgBack);
        imgBack = null;
        // day pictures are stored from resource 3600 onward
        imgBack = ClbLoader.CreateImage(3600 + imgNum, 0, 0);

        cons.SAFE_DELETE_IMAGE(imgBackPre);
        imgBackPre = null;
        if (imgNum > 0)
            imgBackPre = ClbLoader.CreateImage(3600 + imgNum - 1, 0, 0);
        cons.SAFE_DELETE_IMAGE(imgBackNext);
        imgBackNext = null;
        if (imgNum < 364)
            imgBackNext = ClbLoader.CreateImage(3600 + imgNum + 1, 0, 0);

    }

    /**
     * Opens day 0 and rebuilds the day buttons, whose count and start column depend on the month.
     */
    public void ChangeMonth(int month) {
        this.curMonth = month;
        ChangeDay(0, 0);
        TouchSetting(0, 0);

    }

    public void Paint() {
        int cw = Graph.lcd_cw;
        int ch = Graph.lcd_ch;

        // tick2 runs from 10 down to 0 while sliding in and from 0 up to 10 while sliding out,
        // capped after ten ticks. For example, tick 4 in START gives tick2 6 and add_y -90,
        // lifting the top board 90 pixels.
        int tick2 = tick;
        if (state != STATE_OUT && state != STATE_END)
            tick2 = (10 - (tick2 > 10 ? 10 : tick2));
        else
            tick2 = (tick2 > 10 ? 10 : tick2);
        int add_y = -(tick2 * 15);
        if (page == PAGE_ALBUM_SEL) {
            // accMonth and accDayy locate the latest unlocked day, which gets the highlight
            // circle.
            int accDay = Applet.GetCDataIndex2(0);

            int accMonth = CharacterManager.GetMonthByDayCnt(accDay);
            int accDayy = CharacterManager.GetDayByDayCnt(accDay);
            int accWeek = CharacterManager.GetWeekByDayCnt(accDay);

            Graph.DrawImage(imgBoardTop, cw, add_y, 0, 0, 0, 1, 0, 0, null);
            Graph.DrawImage(imgTitleYear, cw, add_y + 52, 0, 0, 0, 1, 1, 0, null);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, cw + 292, add_y + 52, 0, 0, 0, 1, 1, 0, null, 17,  0, 0, 0);
            for (int i = 0; i < 12; i++) {
                int x = cw - 230 + (i % 3) * 230;
                int y = ch - 360 + (i / 3) * 250;
                int press_y = 0;
                // While button 16 with this tile's index is pressed, move_tick is negative and the
                // tile shifts up by twice its value.
                if (Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i) {
                    press_y += Applet.move_tick * 2;
                }

                Graph.DrawImage(imgMonthSelect, x, y + press_y, 0, i, 0, 1, 1, 0, null);
                if (i > accMonth)
                    Graph.DrawImage(Applet.imgKeyLockIcon, x + 85, y + press_y - 65, 0, 0, 0, 1, 1, 0, null);
                if (i == accMonth) {

                    // Places the highlight on the tile's miniature calendar, in seven columns of
                    // 26 pixels and rows of 18, starting at the month's first weekday; dayStart 3
                    // and day 10 give column 6, row 1.
                    int dayStart = CharacterManager.GetWeekByMonthDay(accMonth, 0);
                    int x1 = cw - 310 + (accMonth % 3) * 230;
                    int y1 = ch - 366 + (accMonth / 3) * 250;

                    x1 += ((dayStart + accDayy) % 7) * 26;
                    y1 += ((dayStart + accDayy) / 7) * 18;

                    // ABS(20 - tick % 40) is a triangle wave from 0 to 20 over 40 ticks, so this
                    // value swings between 100 and 300; at tick 30 it is 200.
                    PixelOp.set(Applet.gPixelOp, 1, 100 + cons.ABS(20 - tick % 40) * 10, 0xFF << 24);
                    Graph.DrawImageScale(Applet.imgCircleLight, x1, y1 + press_y, 0, 1, 0, 45, 45, 1, 1, 0, 0,
                            Applet.gPixelOp);

                }

            }

        } else {

            int accDay = Applet.GetCDataIndex2(0);

            int accMonth = CharacterManager.GetMonthByDayCnt(accDay);
            int accDayy = CharacterManager.GetDayByDayCnt(accDay);

            int use_month = curMonth;
            int use_day = curDay;
            int use_week = CharacterManager.GetWeekByMonthDay(curMonth, curDay);

            int dayStart = CharacterManager.GetWeekByMonthDay(curMonth, 0);
            int dayCnt = CharacterManager.GetStackDayByMonth(curMonth);

            Graph.DrawImage(imgBoardTop, cw, add_y, 0, 0, 0, 1, 0, 0, null);
            Graph.DrawImage(imgMonthName, cw, add_y + 52, curMonth, 0, 0, 1, 1, 0, null);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, cw + 292, add_y + 52, 0, 0, 0, 1, 1, 0, null, 17,  0, 0, 0);

            // The bottom board slides the other way, down by tick2 * 20, and sits just above the
            // banner ad.
            add_y = Graph.lcd_h + (tick2 * 20) - Applet.netManager.adControl.GetHeightBannerAd();
            Graph.DrawImage(imgBoardBottom, cw, add_y + 2, 0, 0, 0, 1, 2, 0, null);
            Graph.SetColor(0xFF << 24);
            Graph.FillRect(cw, add_y - 180, 694, 40, 1, 1);

            // Fourteen weekday headers, two weeks, match the two-week rows of the day grid.
            for (int i = 0; i < 14; i++) {
                Graph.DrawImage(imgWeekLine, cw - 301 + i * 45, add_y - 180, i % CharacterManager.WEEK_MAXNUM, 0, 0, 1,
                        1, 0, null);
            }
            // Uses the same origin, 45-pixel cells and wraps at 14 and 28 as TouchSetting. At
            // tick2 0 the first row lands at the same height, so each drawn day lines up with its
            // button.
            int x = cw - 300;
            add_y -= 125;
            x += dayStart * 45;
            for (int i = 0; i < CharacterManager.dayCntByMonth[curMonth]; i++) {
                int press_y = 0;
                int color = CharacterManager.GetColorDayByMonthDay(curMonth, i);
                if (Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i) {
                    press_y += Applet.move_tick * 2;
                }

                Graph.DrawNum(imgNumberMonth, x, add_y + press_y, color, i + 1, 1, 1, -3, false);

                // A steady circle marks the latest unlocked day; the selected day below gets a
                // circle whose value pulses between 50 and 210.
                if (curMonth == accMonth && i == accDayy)
                    Graph.DrawImage(Applet.imgCircleLight, x, add_y + press_y, 0, 1, 0, 1, 1, 0, null);

                if (i == curDay) {

                    PixelOp.set(Applet.gPixelOp, 1, 50 + cons.ABS(20 - tick % 40) * 8, 0xFF << 24);

                    Graph.DrawImage(Applet.imgCircleLight, x, add_y + press_y, 0, 1, 0, 1, 1, 0, Applet.gPixelOp);

                }
                x += 45;
                dayStart++;
                if (dayStart == 14 || dayStart == 28) {
                    add_y += 45;
                    x = cw - 300;
                }
            }
            // The centre picture's x adds the finger drag to the post-swipe slide; the neighbours
            // sit one screen width to either side, so a drag reveals them.
            int add_x = cw + TouchScreen.mTouchArea[0].touchDragMove.x + albumMoveTick * 50;

            for (int i = -1; i <= 1; i++) {
                // Offsets -1 and +1 around the selected day give the date shown above each
                // neighbour picture.
                int dayIndex = CharacterManager.GetStackDayByMonthDay(use_month, use_day) + i;
                int month = CharacterManager.GetMonthByDayCnt(dayIndex);
                int day = CharacterManager.GetDayByDayCnt(dayIndex);
                int week = CharacterManager.GetWeekByDayCnt(dayIndex);

                Graph.DrawNum(imgNumberLargy, add_x + Graph.lcd_w * i, ch - 320, 0, day + 1, 1, 2, 0, false);

                Graph.DrawImage(imgWeekName, add_x + Graph.lcd_w * i, ch - 285, week, 0, 0, 1, 1, 0, null);

				if (i == -1) {
					if (imgBackPre != null) {
						// Pictures are clipped to 690 by 490, and the frame is drawn afterwards,
						// offset by 2 pixels.
						Graph.SetClip(add_x + Graph.lcd_w * i, ch + 10, 690, 490, 1, 1);
						Graph.DrawImage(imgBackPre, add_x + Graph.lcd_w * i, ch + 10, 0, 0, 0, 1, 1, 0, null);
						Graph.ResetClip();
						Graph.DrawImage(imgBackFrame, add_x + Graph.lcd_w * i + 2, ch + 12, 0, 0, 0, 1, 1, 0, null);
					}
				} else if (i == 1) {

					if (imgBackNext != null) {
						Graph.SetClip(add_x + Graph.lcd_w * i, ch + 10, 690, 490, 1, 1);
						Graph.DrawImage(imgBackNext, add_x + Graph.lcd_w * i, ch + 10, 0, 0, 0, 1, 1, 0, null);
						Graph.ResetClip();
						Graph.DrawImage(imgBackFrame, add_x + Graph.lcd_w * i + 2, ch + 12, 0, 0, 0, 1, 1, 0, null);
					}
				} else {
					if (imgBack != null) {
						Graph.SetClip(add_x + Graph.lcd_w * i, ch + 10, 690, 490, 1, 1);
						// The current picture bobs by ABS(20 - tick % 40) / 2 - 5, between -5 and
						// 5 pixels, on a 40-tick cycle.
						Graph.DrawImage(imgBack, add_x + Graph.lcd_w * i, ch + 10 + cons.ABS(20 - tick % 40) / 2 - 5, 0, 0, 0,
								1, 1, 0, null);
						Graph.ResetClip();
						Graph.DrawImage(imgBackFrame, add_x + Graph.lcd_w * i + 2, ch + 12, 0, 0, 0, 1, 1, 0, null);
					}
				}
            }

        }
    }

}
