/*
 * Holds the state of one flying effect: a kind, five integer parameters, fixed-point position,
 * target and direction vectors, a state code with its own tick counter, a lifetime tick and a
 * speed. The kind and the parameters are stored packed and are read and written only through the
 * ClbUtil helpers keyed by Applet.testValue; Copy moves the packed fields across unchanged.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.stVector2;

public class MoveApplyEffect {

	// 타입
	private byte				kind;
	private int					value[]	= new int[5];
	
	
	// 위치
	public stVector2			curvec				= new stVector2();
	public stVector2			targetpos			= new stVector2();
	public stVector2			moveVec				= new stVector2();
	public stVector2			beforeVec			= new stVector2();
	public stVector2			calcVec				= new stVector2();
	
	
	// 상태
	public byte					state;		// 0 : wait, 1: move
	public int					state_tick;
	public int					tick;
	public int					force;
	
	
	
	public void	init()
	{
		// Only the parameters, the state and the tick are reset here; the caller sets the kind,
		// vectors and force afterwards.
		ClbUtil.PackCipherIntArrayMemset( Applet.testValue, value, 0, 0, value.length );
		
		ChangeState(0);
		tick				= 0;
	}
	
	
	
	public void	ChangeState(int a_state)
	{
		state			= (byte)a_state;
		// Each state change restarts state_tick at zero, and the manager's timing checks count
		// from there.
		state_tick		= 0;
	}
	
	
	
	public void	Copy(MoveApplyEffect src)
	{
		kind		= src.kind;
		ClbUtil.memcpy( src.value,		0,		value,				0,		value.length );
		state				= src.state;
		state_tick			= src.state_tick;
		tick				= src.tick;
		force				= src.force;
		
		curvec.copy(		src.curvec );
		targetpos.copy(		src.targetpos );
		moveVec.copy(		src.moveVec );
		beforeVec.copy(		src.beforeVec );
		calcVec.copy(		src.calcVec );
	}
	
	
	public	byte	GetKind()
	{
		return	ClbUtil.GetUnpackValueCipher( Applet.testValue, kind );
	}
	public void	SetKind(byte arg)
	{
		kind		= ClbUtil.PackValueCipher( Applet.testValue, arg );
	}

	
	public	int	GetValue(int index)
	{
		return	ClbUtil.GetUnpackCipherByIntArrayIndex( Applet.testValue, value, index );
	}
	public void	SetValue(int index, int arg)
	{
		ClbUtil.SetPackCipherByIntArrayIndex( Applet.testValue, value, index, arg );
	}
	public void	AddValue(int index, int arg)
	{
		// Unpacks, adds and repacks, so a stored 7 plus 3 is kept as a packed 10.
		SetValue(index, GetValue(index)+arg);
	}
}
