package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.KeyAniManager;
import com.ellator.game.bpanim.lib.StandingChara;

/**
 * One character slot of CharacterManager: its data (charInfo: hero for slot 0, woman for the
 * others), its look (motion resource, face, cloth, layers, flip), its emoticon and its drawing.
 * The body animation is the container char_res_id, loaded when first drawn.
 */
public class GameChar {
	public GameCharInfo		charInfo;
	public StandingChara	charData;
	public int				cha_kind;		// slot index
	public byte				m_style;		// voice style
	public short			char_res_id;
	public int				draw_state;		// 0 drawn, -1 nothing to draw (freed)

	public int motion, face, cloth, accesory, effect, flip;
	public int layerBase, layerBetween, layerAfterFace;

	public AniContainer aniChar;

	// 이모티콘 (CharacterManager.aniImoticon)
	public int imotion = -1;
	public int imotTick, imotTime, imotParam;

	public GameChar(int slot)
	{
		cha_kind = slot;
		if(slot == CharacterManager.HERO_INDEX)
			charInfo = new GameCharInfo_Hero();
		else
			charInfo = new GameCharInfo_Woman();
		init();
	}

	/** Default data and look. */
	public void init()
	{
		charInfo.Initialize();
		motion = face = cloth = accesory = effect = flip = 0;
		layerBase = layerBetween = layerAfterFace = 0;
		imotion = -1;
	}

	public void Free()
	{
		cons.SAFE_DELETE_ANICONTAINER(aniChar);
		aniChar = null;
		imotion = -1;
		draw_state = -1;
	}

	/** A new motion of resource motion_state (the hero's costume); the body reloads when drawn. */
	public int ChangeMotion(int motion_id, int slot, int motion_state)
	{
		int res_id = 20000 + CharacterManager.CheckMotionChangeResource(motion_id, slot, motion_state);
		if(res_id != char_res_id)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniChar);
			aniChar = null;
			char_res_id = (short)res_id;
		}
		motion = motion_id;
		if(charData != null) charData.tick = 0;
		return 1;
	}

	public int ChangeFace(int face_id)				{ face = face_id;			return 1; }
	public int ChangeCloth(int cloth_id)			{ cloth = cloth_id;			return 1; }
	public int ChangeAccesory(int accesory_id)		{ accesory = accesory_id;	return 1; }
	public int ChangeEffect(int effect_id)			{ effect = effect_id;		return 1; }
	public int ChangeLayerBase(int k)				{ layerBase = k;			return 1; }
	public int ChangeLayerBetween(int k)			{ layerBetween = k;			return 1; }
	public int ChangeLayerAfterFace(int k)			{ layerAfterFace = k;		return 1; }
	public int ChangeFlip(int k)					{ flip = k;					return 1; }

	/** Shows emoticon imot (CharacterManager.EMOT_*) for time ticks. */
	public void ChangeImotion(int imot, int time, int param)
	{
		imotion = imot;
		imotTick = 0;
		imotTime = time;
		imotParam = param;
	}

	/** One frame: the body animation and the emoticon's time. */
	public void Run()
	{
		if(aniChar != null && aniChar.wrapList_mid2 != null)
			AniContainer.Update(aniChar);
		if(imotion >= 0 && ++imotTick > imotTime)
			imotion = -1;
	}

	/** Draws the running emoticon at x,y, scaled to scale percent. */
	public void DrawImotDirect(int x, int y, int scale, int param)
	{
		if(imotion < 0 || CharacterManager.aniImoticon == null)
			return;
		CharacterManager.aniImoticon.curWrapIndex = imotion;
		KeyAniManager.Paint_OP_Container_Ani(CharacterManager.aniImoticon, imotTick, x, y, 0, scale, scale, 0, 0, 0, 0, -16777216L);
	}

	// 캐릭터 그리기 : the character control's position, offset and shake are added by Draw and Draw_xy
	CharacterControl GetControl()
	{
		return (cha_kind == CharacterManager.defaultHeroIndex) ? CharacterManager.charControlHero : CharacterManager.charControlEne;
	}

	public void Draw()
	{
		CharacterControl c = GetControl();
		Draw_direct_scale(c.charX + c.offsetX + c.shake_x, c.charY + c.offsetY + c.shake_y, c.magnify, c.magnify, 0, 0, -16777216L);
	}

	public void Draw_xy(int ex, int ey)
	{
		Draw_xy(ex, ey, 100, 100, -16777216L);
	}

	public void Draw_xy(int ex, int ey, int scalex, int scaley, long matrix)
	{
		CharacterControl c = GetControl();
		Draw_direct_scale(ex + c.offsetX + c.shake_x, ey + c.offsetY + c.shake_y, scalex, scaley, 0, 0, matrix);
	}

	public void Draw_direct(int ex, int ey)
	{
		Draw_direct_scale(ex, ey, 100, 100, 0, 0, -16777216L);
	}

	public void Draw_direct(int ex, int ey, int scalex, int scaley, long matrix)
	{
		Draw_direct_scale(ex, ey, scalex, scaley, 0, 0, matrix);
	}

	public void Draw_direct_scale(int ex, int ey, int scalex, int scaley)
	{
		Draw_direct_scale(ex, ey, scalex, scaley, 0, 0, -16777216L);
	}

	/** Draws the body at ex,ey with scale percents and a pixel op (kind, value, colour). */
	public void Draw_direct_scale(int ex, int ey, int scalex, int scaley, int opKind, int opValue, long opColor)
	{
		if(draw_state < 0 || char_res_id == 0)
			return;
		if(aniChar == null)
			aniChar = ClbLoader.CreateAniContainer(char_res_id);
		if(aniChar == null)
			return;
		aniChar.curWrapIndex = face;
		KeyAniManager.Paint_OP_Container_Ani(aniChar, aniChar.tick, ex, ey, 0, scalex, scaley, 0, flip, opKind, opValue, opColor);
	}
}
