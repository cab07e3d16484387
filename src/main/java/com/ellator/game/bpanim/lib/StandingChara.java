package com.ellator.game.bpanim.lib;

/**
 * Standing character data of a GameChar (GameChar.charData); CharacterControl steps and resets its tick.
 */
public class StandingChara
{
	public int tick;
}
