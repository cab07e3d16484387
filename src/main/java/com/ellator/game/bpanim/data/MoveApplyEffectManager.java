/*
 * Runs a fixed pool of up to 100 flying effects that carry coins, chips, slot counters or a reward
 * from a start point to a target and then grant it. AddMoveApplyEffect fills the next free slot,
 * UpdateMoveApplyEffect moves each live effect once per frame through the ready, move and apply
 * states, and DrawMoveApplyEffect draws the same list. Only the first listCnt slots are live. Each
 * kind that grants a payout does so on the second update of the apply state.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbMath;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.KeyAniManager;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.stVector2;

public class MoveApplyEffectManager {

	/**
	 * Kind codes; each one selects the launch speed, start state, motion rule, payout and sprite.
	 */
	public static final byte EFFECT_COIN_ADD			= 0;
	public static final byte EFFECT_ADD_COMPENSATION	= 1;
	public static final byte EFFECT_COMPENSATION_STATIC	= 2;
	public static final byte EFFECT_SLOT_POWER_ADD		= 3;
	public static final byte EFFECT_SLOT_COIN_ADD		= 4;
	public static final byte EFFECT_SLOT_ANIMAL_ADD		= 5;
	public static final byte EFFECT_CHIP_ADD			= 6;
	public static final byte EFFECT_MAXNUM				= 7;
	
	public static final byte EFFECT_LIST_MAX			= 100;
	
	
	public static final byte STATE_READY	= 0;
	public static final byte STATE_MOVE		= 1;
	public static final byte STATE_APPLY	= 2;
	
	
	/**
	 * The slots are created once in the constructor and are reused from then on.
	 */
	public MoveApplyEffect[] moveEffect		= new MoveApplyEffect[EFFECT_LIST_MAX];
	public int				 listCnt;
	
	
	public MoveApplyEffectManager()
	{
		for(int k=0;k<EFFECT_LIST_MAX;k++)
		{
			moveEffect[k]		= new MoveApplyEffect();
		}
		init();
	}
	
	public void init()
	{
		listCnt					= 0;
	}
	
	
	
	/**
	 * Counts live effects of one kind; with a_exclude_apply true, effects already in apply are
	 * left out, so 3 moving and 1 applying count as 3, not 4.
	 */
	public int	GetEffectCnt_byKind(int a_kind, boolean a_exclude_apply)
	{
		int cnt = 0;
		
		if( a_exclude_apply == true )
		{
			for(int k=0;k<listCnt;k++)
			{
				// 지정종류가 아니라면
				if( moveEffect[k].GetKind() != a_kind )
					continue;

				// 닫힌거라면 넘어간다
				if( moveEffect[k].state == STATE_APPLY )
					continue;

				// 이펙트 갯수 올린다
				cnt++;
			}
		}
		else
		{
			for(int k=0;k<listCnt;k++)
			{
				// 지정종류가 아니라면
				if( moveEffect[k].GetKind() != a_kind )
					continue;
				
				// 이펙트 갯수 올린다
				cnt++;
			}
		}
		
		return cnt;
	}
	
	
	public int GetEffectCnt_byKind( int a_kind, int a_other_value, boolean a_exclude_apply )
	{
		int cnt = 0;
		
		if( a_exclude_apply == true )
		{
			for(int k=0;k<listCnt;k++)
			{
				// 지정종류가 아니라면
				if( moveEffect[k].GetKind() != a_kind )
					continue;
				
				// Parameter 0 must match as well, e.g. the beast id of an animal effect.
				if( moveEffect[k].GetValue(0) != a_other_value )
					continue;

				// 닫힌거라면 넘어간다
				if( moveEffect[k].state == STATE_APPLY )
					continue;

				// 이펙트 갯수 올린다
				cnt++;
			}
		}
		else
		{
			for(int k=0;k<listCnt;k++)
			{
				// 지정종류가 아니라면
				if( moveEffect[k].GetKind() != a_kind )
					continue;
				
				if( moveEffect[k].GetValue(0) != a_other_value )
					continue;
				
				// 이펙트 갯수 올린다
				cnt++;
			}
		}
		
		return cnt;
	}
	
	
	
	// 새 이펙트를 추가한다.
	public void AddMoveApplyEffect(int a_x, int a_y, int a_target_x, int a_target_y, int a_kind, int a_value0, int a_value1, int a_value2, int a_value3, int a_value4)
	{
		// 갯수 넘는다.
		if( listCnt >= EFFECT_LIST_MAX )
			return;
		
		
		// The next free slot is reused; init leaves the old vectors and force, so each is set
		// below.
		MoveApplyEffect p = moveEffect[ listCnt ];
		
		p.init();
		p.SetKind( (byte)a_kind );
		p.SetValue(0, a_value0);
		p.SetValue(1, a_value1);
		p.SetValue(2, a_value2);
		p.SetValue(3, a_value3);
		p.SetValue(4, a_value4);
		// Screen coordinates are kept in fixed point through cons.FIX and turned back with
		// cons.UNFIX for distance checks and drawing.
		p.curvec.x			= cons.FIX( a_x );
		p.curvec.y			= cons.FIX( a_y );
		p.targetpos.x		= cons.FIX( a_target_x );
		p.targetpos.y		= cons.FIX( a_target_y );
		p.beforeVec.copy( p.curvec );
		// Default speed, which slot power effects keep; reward kinds get 0 and stay still until
		// the update loop raises it.
		p.force				= 30;
		
		if( a_kind == EFFECT_COIN_ADD )
		{
			p.force				= ClbUtil.Rand_2( 25, 35 );
		}
		else if( a_kind == EFFECT_ADD_COMPENSATION || a_kind == EFFECT_COMPENSATION_STATIC )
		{
			p.force				= 0;
		}
		else if( a_kind == EFFECT_SLOT_COIN_ADD || a_kind == EFFECT_SLOT_ANIMAL_ADD )
		{
			p.force				= 10;
		}
		else if( a_kind == EFFECT_CHIP_ADD )
		{
			p.force				= ClbUtil.Rand_2( 40, 50 );
		}
		
		
		if( a_kind == EFFECT_COIN_ADD )
		{
			// 코인 이펙트면 바로 이동상태로 넘어간다.
			p.ChangeState( STATE_MOVE );
		}
		else if( a_kind == EFFECT_ADD_COMPENSATION )
		{
			// A nonzero parameter 3 skips the ready wait and starts the move clock at 75, so the
			// speed-up at tick 80 comes after 5 updates instead of 86.
			if( a_value3 == 0 )
				p.ChangeState( MoveApplyEffectManager.STATE_READY );
			else
			{
				p.ChangeState( MoveApplyEffectManager.STATE_MOVE );
				p.state_tick = 75;
			}
		}
		else if( a_kind == EFFECT_CHIP_ADD )
		{
			p.ChangeState( STATE_MOVE );
		}
		else
		{
			// 그 외에는 대기상태로 들어간다.
			p.ChangeState( STATE_READY );
		}
		
		
		// 갯수 올린다.
		listCnt++;
	}
	
	
	
	/**
	 * Scratch vector shared by every effect in the update loop; nothing in it carries over between
	 * iterations.
	 */
	stVector2 calcVec = new stVector2();
	public void UpdateMoveApplyEffect()
	{
		Applet.getActiveCanvasId();
		for(int k=0; k<listCnt; k++)
		{
			MoveApplyEffect p = moveEffect[k];
			// Both counters rise before any check, so the first update after ChangeState sees
			// state_tick 1.
			p.state_tick++;
			p.tick++;

			if( p.state == STATE_READY )
			{
				// 대기시간이 끝났다면
				if( p.state_tick > 5 )
				{
					// 무빙상태로 전환
					
					if( p.GetKind() == EFFECT_SLOT_COIN_ADD
							|| p.GetKind() == EFFECT_SLOT_ANIMAL_ADD)
					{
						// Slot coin and animal effects launch at 90 minus a Rand_2(-10, 20) draw,
						// read from the trig tables with y negated, and get a large extra force
						// because their force is fixed point.
						int angle = 90 - ClbUtil.Rand_2(-10, 20);
						p.moveVec.x = ClbMath.Cos[ angle ];
						p.moveVec.y = -ClbMath.Sin[ angle ];
						p.force += ClbUtil.Rand_2( 200000, 400000 );
					}
					
					p.ChangeState( STATE_MOVE );
				}
			}
			else if( p.state == STATE_MOVE )
			{
				if( p.GetKind() == EFFECT_SLOT_COIN_ADD
						|| p.GetKind() == EFFECT_SLOT_ANIMAL_ADD )
				{
					int dist = ClbMath.Distance2D(cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
							cons.UNFIX( p.targetpos.x ), cons.UNFIX( p.targetpos.y ));
					
					// Coming within 20 pixels, or flying more than 90 updates, ends the move.
					if( dist < 20 || p.state_tick > 90 )
					{
						p.ChangeState( STATE_APPLY );
					}
					else
					{
						// The speed grows by a fortieth of itself each update, e.g. 400,000
						// becomes 410,000, and is capped at cons.FIX(30).
						p.force += ( p.force / 40 );
						if( p.force > cons.FIX( 30 ) )
							p.force = cons.FIX(30);
						
						// 20틱 이후부터 목표를 향하도록 이동벡터 계산
						if( p.state_tick >= 20 )
						{
							calcVec.x = p.targetpos.x - p.curvec.x;
							calcVec.y = p.targetpos.y - p.curvec.y;

							ClbMath.NormalVector2D_fast(calcVec);

							// When the effect is far off, subtracting 20000 from the unit y bends
							// the path toward smaller y before the vector is normalised again.
							if( dist > 100 )
								calcVec.y -= 20000;

							ClbMath.NormalVector2D_fast(calcVec);

							p.moveVec.copy( calcVec );
						}
						
						// 이동
						p.beforeVec.copy( p.curvec );
						// Slot kinds step with FIXMULT because their force is fixed point; the
						// other branches multiply the unit vector by a plain integer force.
						p.curvec.x += cons.FIXMULT(p.moveVec.x, p.force);
						p.curvec.y += cons.FIXMULT(p.moveVec.y, p.force);
					}
				}
				else if( p.GetKind() == EFFECT_COMPENSATION_STATIC )		// 비애니
				{
					// The static reward never moves; it stays shown for 120 updates.
					if( p.state_tick > 120 )
					{
						p.ChangeState( STATE_APPLY );
					}
				}
				else if( p.GetKind() == EFFECT_CHIP_ADD )		// 양이 있던 없던 일정 틱 동안 이동을 한다.
				{
					int dist = ClbMath.Distance2D(cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
							cons.UNFIX( p.targetpos.x ), cons.UNFIX( p.targetpos.y ));
					
					if( dist < 30 )
					{
						// Once close enough, the first update snaps to the target and the next
						// finds the positions equal and switches to apply, so arrival takes two
						// updates.
						if( p.curvec.x == p.targetpos.x && p.curvec.y == p.targetpos.y )
						{
							p.curvec.copy( p.targetpos );
							p.ChangeState( STATE_APPLY );
						}
						else
						{
							p.curvec.x = p.targetpos.x;
							p.curvec.y = p.targetpos.y;
						}
					}
					else
					{
						// 이동
						p.beforeVec.copy( p.curvec );

						calcVec.x = p.targetpos.x - p.curvec.x;
						calcVec.y = p.targetpos.y - p.curvec.y;
						
						ClbMath.NormalVector2D_fast(calcVec);

						p.moveVec.copy( calcVec );

						p.curvec.x += (calcVec.x*p.force);
						p.curvec.y += (calcVec.y*p.force);
					}

					if( p.state_tick > 90 )
						p.ChangeState( STATE_APPLY );
				}
				else
				{
					// Every other kind, slot power and plain coins included, heads straight for
					// the target; reward effects also follow the timed schedule below.
					final boolean is_compensation = ( p.GetKind() == EFFECT_ADD_COMPENSATION );
					
					// 대상거리와 가까운 위치에 있으면 도착 처리한다
					int dist = ClbMath.Distance2D(cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
							cons.UNFIX( p.targetpos.x ), cons.UNFIX( p.targetpos.y ));
					
					if( dist < 20 )
					{
						if( p.curvec.x == p.targetpos.x && p.curvec.y == p.targetpos.y )
						{
							p.curvec.copy( p.targetpos );
							p.ChangeState( STATE_APPLY );
						}
						else
						{
							p.curvec.x = p.targetpos.x;
							p.curvec.y = p.targetpos.y;
						}
					}
					else
					{
						// 이동벡터 계산
						p.beforeVec.copy( p.curvec );

						calcVec.x = p.targetpos.x - p.curvec.x;
						calcVec.y = p.targetpos.y - p.curvec.y;
						
						ClbMath.NormalVector2D_fast(calcVec);

						p.moveVec.copy( calcVec );

						// 이동
						p.curvec.x += (calcVec.x*p.force);
						p.curvec.y += (calcVec.y*p.force);
					}

					// Reward schedule: force stays 0 until tick 80, is 4 until tick 156 and then 0
					// again. Apply follows after tick 200, or after 170 with a nonzero parameter
					// 3, unless the target is reached first; ticks 80 and 156 skip the apply
					// checks.
					if( is_compensation )
					{
						if( p.state_tick == 80 )
						{
							// 속도를 줄인다
							p.force	= 4;
						}
						else if( p.state_tick == 156 )
						{
							// 멈춘다
							p.force	= 0;
						}
						else if( p.GetValue( 3 ) == 0 )
						{
							if( p.state_tick > 200 )
							{
								p.ChangeState( STATE_APPLY );
							}
						}
						else if( p.state_tick > 170 )
						{
							p.ChangeState( STATE_APPLY );
						}
					}
					// 일반 코인
					else
					{
						if( p.state_tick > 90 )
							p.ChangeState( STATE_APPLY );
					}
				}
			}
			else if( p.state == STATE_APPLY )
			{
				// Each kind deletes its effect once state_tick passes 5.
				boolean is_delete_movelist = false;
				
				switch( p.GetKind() )
				{
				// Halving force each update lets the icon drift on along its last direction and
				// slow to a stop.
				case MoveApplyEffectManager.EFFECT_CHIP_ADD:
					{
						// 이동중
						p.force /= 2;
						
						// 이동중
						p.curvec.x += cons.FIXMULT(p.moveVec.x, p.force);
						p.curvec.y += cons.FIXMULT(p.moveVec.y, p.force);
						
						// 사운드 출력과 칩 추가
						{
							if( p.state_tick == 2 )
							{
								GameMain.AddCoinHero(p.GetValue(0), false);
								if( CharacterManager.defaultHeroData.sceneSound == 1 )
									Sound.SetEf( 47 );
							}
						}
						
						if( p.state_tick > 5 )
						{
							is_delete_movelist = true;
						}
					}
					break;
					
				case MoveApplyEffectManager.EFFECT_COIN_ADD:				// 코인 획득
					{
						// 이동중
						p.force /= 2;
						
						// 이동중
						p.curvec.x += cons.FIXMULT(p.moveVec.x, p.force);
						p.curvec.y += cons.FIXMULT(p.moveVec.y, p.force);
						
						// 사운드 출력과 코인 추가
						{
							if( p.state_tick == 2 )
							{
								GameMain.AddCoinAdd( p.GetValue(0) );
								if( CharacterManager.defaultHeroData.sceneSound == 1 )
									Sound.SetEf( 47 );
							}
						}
						
						if( p.state_tick > 5 )
						{
							is_delete_movelist = true;
						}
					}
					break;

				case MoveApplyEffectManager.EFFECT_SLOT_COIN_ADD:			// 슬롯에서 코인 추가
				case MoveApplyEffectManager.EFFECT_SLOT_ANIMAL_ADD:			// 슬롯에서 동물 추가
				case MoveApplyEffectManager.EFFECT_SLOT_POWER_ADD:			// 슬롯에서 파워 획득
					{
						// 이동중
						p.force /= 2;
						
						// 이동중
						p.curvec.x += cons.FIXMULT(p.moveVec.x, p.force);
						p.curvec.y += cons.FIXMULT(p.moveVec.y, p.force);
						
						// 사운드 출력과 슬롯 수치 추가
						{
							// Comparing for exact ticks plays the sound on tick 1 and raises the
							// slot counter on tick 2, each once.
							if( p.state_tick == 1 )
							{
								if( CharacterManager.defaultHeroData.sceneSound == 1 )
									Sound.SetEf( 39 );
							}
							else if( p.state_tick == 2 )
							{
								if( p.GetKind() == MoveApplyEffectManager.EFFECT_SLOT_COIN_ADD )
								{
									int count = p.GetValue(0);
									Applet.slotManager.AddCoinPreCnt( count );
								}
								else if( p.GetKind() == MoveApplyEffectManager.EFFECT_SLOT_ANIMAL_ADD )
								{
									int beast_id	= p.GetValue(0);
									int count		= p.GetValue(1);
									Applet.slotManager.AddAnimalPreCnt( beast_id, count );
								}
								else if( p.GetKind() == MoveApplyEffectManager.EFFECT_SLOT_POWER_ADD )
								{
									int count = p.GetValue(0);
									Applet.slotManager.AddPowerGagePreCnt( count );
								}
							}
						}
						
						if( p.state_tick > 5 )
						{
							is_delete_movelist = true;
						}
					}
					break;

				case MoveApplyEffectManager.EFFECT_ADD_COMPENSATION:		// 보상아이템 얻기
				case MoveApplyEffectManager.EFFECT_COMPENSATION_STATIC:		// 안움직이는 보상 아이템 아이콘
					{
						// 사운드 출력과 보상 추가
						{
							if( p.state_tick == 1 )
							{
								if( CharacterManager.defaultHeroData.sceneSound == 1 )
									Sound.SetEf( 39 );
							}
							else if( p.state_tick == 2 )
							{
								int a_kind	= p.GetValue(0);
								int a_param	= p.GetValue(1);
								int a_value	= p.GetValue(2);
								
								// Parameters 0 to 2 become the kind, param and value of the shared
								// Applet.tempCompensation, whose Apply checks, credits, saves and
								// posts a notice.
								Applet.tempCompensation.Set(a_kind, a_param, a_value);
								Applet.tempCompensation.Apply();
							}
						}
						
						if( p.state_tick > 5 )
						{
							is_delete_movelist = true;
						}
					}
					break;
				}
				
				if( is_delete_movelist == true )
				{
					// 마지막 이펙트를 현재 자리로 복사
					listCnt--;
					// The last live effect is copied into this slot and the list shrinks, so order
					// is not kept; k-- makes the loop handle the moved effect in this same frame,
					// and when this was the last slot it copies onto itself and the loop ends.
					moveEffect[k].Copy( moveEffect[ listCnt ] );
					
					k--;
				}
				
				
				
				
			}
		}
	}
	
	
	
	public void DrawMoveApplyEffect()
	{
		PixelOp.set(Applet.gPixelOp_2, 1, 120, 0xff000000);
		
		for(int k=0; k<listCnt; k++)
		{
			MoveApplyEffect p = moveEffect[k];
			
			Applet.gPixelOp.kind		= 0;
			int sc		= 100;
			
			if( p.state == STATE_READY )
			{
				// While ready, the value falls by 50 per tick, from 250 at tick 0 to 0 at tick 5.
				PixelOp.set(Applet.gPixelOp, 4, (5-p.state_tick)*50, 0xffffffff);
			}
			else if( p.state == STATE_APPLY )
			{
				PixelOp.set(Applet.gPixelOp, 1, (6-p.state_tick)*40, 0xff000000);
				// In apply the value falls by 40 per tick while the scale grows from 100 to 200 by
				// tick 5, the last tick drawn before removal.
				sc 		= 100+p.state_tick*20;
			}
			
			switch( p.GetKind() )
			{
			case MoveApplyEffectManager.EFFECT_SLOT_COIN_ADD:
				Graph.DrawImageScale(Applet.imgIconShopMiddle, cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
						0, 1, 0, sc,sc, 1, 1, 0, 0, Applet.gPixelOp);
				break;

			case MoveApplyEffectManager.EFFECT_SLOT_ANIMAL_ADD:
				Graph.DrawImageScale(Applet.imgEffSpot, cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
						0, 1, 0, sc,sc, 1, 1, 0, 0, Applet.gPixelOp);
				break;

			case MoveApplyEffectManager.EFFECT_SLOT_POWER_ADD:
				Graph.DrawImageScale(Applet.imgEffSpot, cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
						0, 0, 0, sc,sc, 1, 1, 0, 0, Applet.gPixelOp);
				break;

			case MoveApplyEffectManager.EFFECT_COIN_ADD:
				Graph.DrawImageScale(Applet.imgSceneCoin, cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
						0, 2, 0, sc,sc, 1, 1, 0, 0, Applet.gPixelOp);
				break;

			case MoveApplyEffectManager.EFFECT_CHIP_ADD:
				// Sprite frame 0 is used when parameter 0 is below 5, frame 1 otherwise.
				Graph.DrawImageScale(Applet.imgSceneCoin, cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
						0, p.GetValue(0) < 5 ? 0 : 1, 0, sc,sc, 1, 1, 0, 0, Applet.gPixelOp);
				break;
				

			// Reward effects draw a halo turning 10 per tick over a 36-tick cycle, a looping light
			// animation and the reward icon.
			case MoveApplyEffectManager.EFFECT_ADD_COMPENSATION:
			case MoveApplyEffectManager.EFFECT_COMPENSATION_STATIC:
				// 후광
				Graph.DrawImageRotateZoom( Applet.imgHillObj,
						cons.UNFIX(p.curvec.x)		, cons.UNFIX(p.curvec.y )- 5,
						0,	0,
						0,
						125, 125,
						1, 1,
						((p.tick%36)*10),
						0, 0,
						Applet.gPixelOp );
				
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLightEndless, p.tick,
						cons.UNFIX(p.curvec.x),
						cons.UNFIX(p.curvec.y),
						0, 100, 100, 0, 0, Applet.gPixelOp);

				if( p.state == MoveApplyEffectManager.STATE_MOVE )
				{
					// While moving, the icon pulses over 40 ticks between 150 at tick%40 of 0 and
					// 50 at 20.
					PixelOp.set(Applet.gPixelOp, 4, 50+cons.ABS(20-(p.tick%40))*5, 0xffffffff);
				}

				Applet.DrawCompensationIcon(cons.UNFIX( p.curvec.x ), cons.UNFIX( p.curvec.y ),
						p.GetValue(0), p.GetValue(1), p.GetValue(2), 0, 18,
						1, 1, -1, Applet.imgNumber_itemPack, Applet.gPixelOp);

				break;
			}
		}
	}
}
