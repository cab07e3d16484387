/*
 * Keeps the state of one card: its value and class, an open/close animation state, a timed visual
 * effect and its positions. ChangeState starts the opening and closing animations, which play a
 * sound. Update, given the card mode, finishes those animations, can start opening a face-down
 * back card on its own, and runs down the effect timer.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.lib.stVector2;

public class PockCard {
	public static final int CARD_CLASS_BASE		= 0;
	public static final int CARD_CLASS_BACK		= 1;
	public static final int CARD_CLASS_TAKE		= 2;
	public static final int CARD_CLASS_MAX		= 3;

	public static final int CARD_EFF_NONE		= 0;
	public static final int CARD_EFF_SHINE		= 1;
	public static final int CARD_EFF_EXPAND		= 2;
	public static final int CARD_EFF_SHRINK		= 3;
	public static final int CARD_EFF_BOMB		= 4;
	public static final int CARD_EFF_ROTATE		= 5;
	public static final int CARD_EFF_MAX		= 6;

	public static final int CARD_STATE_NONE		= 0;
	public static final int CARD_STATE_CLOSE	= 2;
	public static final int CARD_STATE_OPENNING	= 3;
	public static final int CARD_STATE_OPEN		= 4;
	public static final int CARD_STATE_CLOSING	= 5;
	public static final int CARD_STATE_MAX		= 6;

	public int		card;
	public int		cardClass;
	public int		eff;
	public int		eff_tick;
	public int		state;
	public int		tick;
	public stVector2		pos			= new stVector2();
	public stVector2		offset		= new stVector2();
	public stVector2		targetPos	= new stVector2();

	public void init() 
	{
		state = CARD_STATE_NONE;
		card  = 100;
		cardClass = CARD_CLASS_BASE;
		tick  = 0;
		eff   = CARD_EFF_NONE;
		eff_tick = 0;
		offset.init();
	}

	public void ChangeState(int value)
	{
		state = value;
		tick = 0;

		// Returning to the none state calls init, which also clears the card value, class, effect
		// and offset. The pos and targetPos fields are left unchanged.
		if (state == CARD_STATE_NONE){
			init();
		}
		else if (state == CARD_STATE_OPENNING || state == CARD_STATE_CLOSING) {
			Sound.SetEf(11);
		}
	}

	public void ChangeEff(int value)
	{
		eff = value;

		// Each effect gets its own length in ticks, such as 20 for shine and 4 for shrink. Update
		// resets the effect to none when the count reaches zero.
		switch (eff) {
		case CARD_EFF_NONE:
			eff_tick = 0;
			break;
		case CARD_EFF_SHINE:
			eff_tick = 20;
			break;
		case CARD_EFF_EXPAND:
			eff_tick = 10;
			break;
		case CARD_EFF_SHRINK:
			eff_tick = 4;
			break;
		case CARD_EFF_BOMB:
			eff_tick = 20;
			break;
		case CARD_EFF_ROTATE:
			eff_tick = 30;
			break;
		default:
			eff_tick = 0;
			break;
		}
	}

	public void ChangeEff(int value, int eff_tick)
	{
		// Sets the length directly. A length of 0 or less is never counted down, so that effect
		// stays until it is changed.
		eff = value;
		this.eff_tick = eff_tick;
	}

	public int GetPokerCardNumber()
	{
		// With 13 values per shape, card 27 gives number 1 and shape 2.
		return card % 13;
	}

	public int GetPokerCardShape()
	{
		return card / 13;
	}

	public void Update( int card_mode )
	{
		// The tick rises first, so an opening card becomes open on the 11th Update after
		// ChangeState, when tick 11 is above 10.
		tick++;

		switch (state) {
			case CARD_STATE_OPENNING:
			{
				if (tick > 10) {
					ChangeState(CARD_STATE_OPEN);

				}
			}
			break;

			case CARD_STATE_CLOSING:
			{
				if (tick > 10) {
					ChangeState(CARD_STATE_CLOSE);
				}
			}
			break;
		}

		// in card mode 0, face-down back cards open on their own
		if (card_mode == 0) {
			// Only closed back cards open on their own, once more than 5 ticks have passed in the
			// closed state. A card that has just finished closing starts again from tick 0.
			if (state == CARD_STATE_CLOSE && cardClass == CARD_CLASS_BACK) {
				if (tick > 5) {
					ChangeState(CARD_STATE_OPENNING);
				}
			}
		}

		// A shine effect of 20 ticks ends on the 20th Update, when the count reaches 0 and
		// ChangeEff resets it to none.
		if (eff_tick > 0) {
			eff_tick--;
			if (eff_tick <= 0)
				ChangeEff(CARD_EFF_NONE);
		}
	}

	public void copy(PockCard src)
	{
		card = src.card;
		cardClass = src.cardClass;
		state = src.state;
		tick = src.tick;
		eff = src.eff;
		eff_tick = src.eff_tick;
		pos.copy(src.pos);
		offset.copy(src.offset);
		targetPos.copy(src.targetPos);
	}

}
