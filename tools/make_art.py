#!/usr/bin/env python3
"""Writes the placeholder art: src/main/assets/img/<id>.png (+ <id>.txt "sub frame x y w h" when an
image has more than one frame or sub-image). Plain shapes only, one per frame, Python 3 standard
library only. Run from the repository root:  python3 tools/make_art.py"""
import os, re, struct, zlib, colorsys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
OUT = os.path.join(ROOT, 'src/main/assets/img')
RID = os.path.join(ROOT, 'src/main/java/com/ellator/game/bpanim/Rid.java')

# 5x7 bitmap font: each glyph is 7 rows of 5 bits
FONT = {c: [int(r, 2) for r in g.split()] for c, g in {
 '0':'01110 10001 10011 10101 11001 10001 01110','1':'00100 01100 00100 00100 00100 00100 01110',
 '2':'01110 10001 00001 00010 00100 01000 11111','3':'11110 00001 00001 01110 00001 00001 11110',
 '4':'00010 00110 01010 10010 11111 00010 00010','5':'11111 10000 11110 00001 00001 10001 01110',
 '6':'00110 01000 10000 11110 10001 10001 01110','7':'11111 00001 00010 00100 01000 01000 01000',
 '8':'01110 10001 10001 01110 10001 10001 01110','9':'01110 10001 10001 01111 00001 00010 01100',
 'A':'01110 10001 10001 11111 10001 10001 10001','B':'11110 10001 10001 11110 10001 10001 11110',
 'C':'01110 10001 10000 10000 10000 10001 01110','D':'11100 10010 10001 10001 10001 10010 11100',
 'E':'11111 10000 10000 11110 10000 10000 11111','F':'11111 10000 10000 11110 10000 10000 10000',
 'G':'01110 10001 10000 10111 10001 10001 01111','H':'10001 10001 10001 11111 10001 10001 10001',
 'I':'01110 00100 00100 00100 00100 00100 01110','J':'00111 00010 00010 00010 00010 10010 01100',
 'K':'10001 10010 10100 11000 10100 10010 10001','L':'10000 10000 10000 10000 10000 10000 11111',
 'M':'10001 11011 10101 10101 10001 10001 10001','N':'10001 10001 11001 10101 10011 10001 10001',
 'O':'01110 10001 10001 10001 10001 10001 01110','P':'11110 10001 10001 11110 10000 10000 10000',
 'Q':'01110 10001 10001 10001 10101 10010 01101','R':'11110 10001 10001 11110 10100 10010 10001',
 'S':'01111 10000 10000 01110 00001 00001 11110','T':'11111 00100 00100 00100 00100 00100 00100',
 'U':'10001 10001 10001 10001 10001 10001 01110','V':'10001 10001 10001 10001 10001 01010 00100',
 'W':'10001 10001 10001 10101 10101 10101 01010','X':'10001 10001 01010 00100 01010 10001 10001',
 'Y':'10001 10001 01010 00100 00100 00100 00100','Z':'11111 00001 00010 00100 01000 10000 11111',
 ',':'00000 00000 00000 00000 00110 00100 01000','.':'00000 00000 00000 00000 00000 01100 01100',
 '+':'00000 00100 00100 11111 00100 00100 00000','-':'00000 00000 00000 11111 00000 00000 00000',
 'x':'00000 00000 10001 01010 00100 01010 10001','%':'11001 11010 00010 00100 01000 01011 10011',
 ':':'00000 01100 01100 00000 01100 01100 00000','/':'00001 00010 00010 00100 01000 01000 10000',
 '?':'01110 10001 00001 00010 00100 00000 00100',
 '<':'00010 00100 01000 10000 01000 00100 00010','>':'01000 00100 00010 00001 00010 00100 01000',
 '*':'00000 10101 01110 11111 01110 10101 00000',
 '↓':'00100 00100 00100 10101 01110 00100 00000','$':'00100 01111 10100 01110 00101 11110 00100',
 ' ':'00000 00000 00000 00000 00000 00000 00000'}.items()}

class Sheet:
	def __init__(s, w, h):
		s.w, s.h = w, h
		s.rows = [bytearray(w * 4) for _ in range(h)]
	def span(s, y, x0, x1, c):
		x0, x1 = max(0, x0), min(s.w, x1)
		if 0 <= y < s.h and x1 > x0:
			s.rows[y][x0 * 4:x1 * 4] = bytes(c) * (x1 - x0)
	def shape(s, x, y, w, h, kind, c):
		r = {'r': min(w, h) // 5}.get(kind, 0)
		for j in range(h):
			if kind == 'c':		# ellipse
				dy = (j + 0.5 - h / 2) / (h / 2); dx = (1 - dy * dy) ** 0.5 * w / 2 if dy * dy < 1 else -1
				if dx >= 0: s.span(y + j, x + int(w / 2 - dx + 0.5), x + int(w / 2 + dx + 0.5), c)
				continue
			inset = 0
			if r and (j < r or j >= h - r):
				d = r - (j + 0.5 if j < r else h - j - 0.5)
				inset = int(r - max(0, r * r - d * d) ** 0.5 + 0.5)
			if kind == 'o' and 6 <= j < h - 6:	# hollow frame, drawn over a picture
				s.span(y + j, x, x + 6, c); s.span(y + j, x + w - 6, x + w, c)
			else:
				s.span(y + j, x + inset, x + w - inset, c)
	def text(s, x, y, w, h, txt, c, outline=None, fill=.6, kx=0):	# kx: a glyph's pixel width (0: as tall)
		txt = txt.upper() if txt != 'x' else txt
		tw = 6 * len(txt) - 1
		k = max(1, int(h * fill) // 7 if kx else min(int(w * .85) // max(tw, 1), int(h * fill) // 7)); kx = kx or k
		ox, oy = x + (w - tw * kx) // 2, y + (h - 7 * k) // 2
		for dd, col in (((1, 1), outline), ((0, 0), c)) if outline else (((0, 0), c),):
			for i, ch in enumerate(txt):
				g = FONT.get(ch, FONT['?'])
				for j, bits in enumerate(g):
					for b in range(5):
						if bits >> (4 - b) & 1:
							for q in range(k):
								s.span(oy + j * k + q + dd[1] * max(1, k // 2), ox + (i * 6 + b) * kx + dd[0] * max(1, k // 2),
										ox + (i * 6 + b + 1) * kx + dd[0] * max(1, k // 2), col)
	def png(s):
		raw = b''.join(b'\0' + bytes(r) for r in s.rows)
		chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
		return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', s.w, s.h, 8, 6, 0, 0, 0))
				+ chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def rgba(hue, light, sat=0.55, a=255):
	r, g, b = colorsys.hls_to_rgb((hue % 360) / 360, light, sat)
	return (int(r * 255), int(g * 255), int(b * 255), a)

MONTHS = 'JAN FEB MAR APR MAY JUN JUL AUG SEP OCT NOV DEC'.split()
# frames past 9 as their callers draw them: 10, 11 'x' before a count or multiplier, 12 Graph.DrawNum's comma, 13 its
# minus, 14 DrawCashMoney's point, 17 '/', 18 '↓' (at most), 20 '%'; a font's own glyphs in its SPEC row's G
DIGITS = list('0123456789') + list('xx,-.%:/↓*%')
WORDS = ['OK', 'START', 'BUY', 'CANCEL', 'GO', 'RESUME', 'EXIT', 'BACK', 'CLAIM', 'SAVE']

# id -> spec. w,h: cell size; f,s: frames, subs; k: shape (r rounded, R rect, c circle, o hollow frame, t text only,
# d digit font); hue (hues: one a sub); L: labels (one per frame, or per sub when 'bysub'); cells: explicit (w,h) per frame;
# subsz: explicit (w,h) per sub; light: base lightness; a: alpha; pad: shape inset (px or (x, y)) in its cell;
# lb: the label's box (x, y, w, h) in the shape; fill: text height share ('t'); digit fonts: ng, the most negative
# gap their callers draw them at, and G, frame -> glyph where DIGITS' is not the one.
SPEC = {}
def S(ids, w, h, **kw):
	for i in (ids if isinstance(ids, (list, range)) else [ids]):
		SPEC[i] = dict(dict(w=w, h=h), **kw)

# shared UI (Applet's images, text boxes, bars)
S(0, 48, 48, s=2, k='c', hues=[190, 50]); S([1, 2], 48, 48, s=2, k='c', hue=190); S(3, 22, 22, s=2, k='c', hue=50, L=['*'])
S(4, 30, 34, k='r', hue=0, sat=0, light=.45, L=['L']); S([5, 31], 200, 50, f=10, k='t', hue=220, L=WORDS)
S(6, 600, 70, s=2, hue=210, light=.45); S(7, 640, 110, hue=35, light=.72); S(8, 640, 120, hue=35, light=.75)
S(9, 600, 400, hue=35, light=.8); S(10, 90, 100, s=3, hue=30, light=.7, shades=[.7, .7, .7]); S(11, 16, 22, s=3, k='d', hue=45)
S(12, 680, 1040, hue=35, light=.8); S(13, 440, 620, f=5, hue=25, light=.7, cells=[(440, 620)] + [(100, 70)] * 4,
	L=['', 'SND', 'BGM', 'VIB', 'OFF'])
S(14, 400, 80, hue=25, light=.6); S(15, 700, 720, hue=40, light=.82); S(16, 640, 700, f=2, hue=28, light=.3)
S(17, 320, 24, s=2, hue=120, light=.5); S(18, 40, 40, k='c', hue=330, L=['B']); S(19, 40, 40, s=3, k='c', hue=50)
S(20, 120, 120, s=4, k='c', hue=200, a=160); S(21, 720, 200, hue=100, light=.5); S(22, 120, 90, hue=100, light=.4)
S(23, 680, 900, f=3, hue=35, light=.8, cells=[(680, 900), (110, 110), (110, 110)], L=['', 'DONE', 'TODAY'])
S(24, 300, 30, s=2, hue=50, light=.5); S(25, 640, 520, f=7, hue=35, light=.78, shades=[.78, .45, .5, .55, .55, .55, .8],
	cells=[(640, 520), (170, 50), (313, 22), (190, 70), (190, 70), (190, 70), (190, 80)], L=['', '', '', '', '', '', ''])
S(26, 60, 60, s=4, k='c', hue=50); S(27, 300, 80, hue=50); S(28, 40, 40, k='c', hue=280)
S(29, 90, 40, hue=120, L=['OK']); S(30, 560, 500, f=2, hue=35, light=.78); S(32, 640, 700, hue=0, sat=0, light=.6)
S(33, 600, 600, hue=30, light=.55); S(34, 660, 760, f=2, s=2, hue=300, light=.75, cells=[[(660, 760), (300, 90)], [(50, 50)]], L=['', 'BUY'], sumlab=1)
S([35, 36], 560, 360, hue=45, light=.6)
S(1401, 280, 80, s=4, hue=140, light=.55, subsz=[(280, 80), (280, 80), (100, 80), (200, 80)])
S(1402, 110, 150, s=4, hue=20, light=.5); S(1200, 80, 80, s=8, k='c', hue=0, light=.6, bysub=1,
	L=['ALB', 'QST', 'RNK', 'MSG', 'OPT', 'SLT', '', ''])
S(1400, 80, 80, s=2, hue=210, L=['<']); S(1403, 60, 60, s=2, k='c', hue=0, L=['X'])
S(1404, 120, 70, s=2, hue=210, L=['BACK']); S(1405, 110, 80, s=2, hue=300, L=['FREE'])
S(1406, 70, 70, s=2, k='c', hue=170, L=['SND']); S(1407, 70, 70, s=2, k='c', hue=80, L=['Q'])
S(1408, 60, 50, s=2, hue=260, L=['?']); S(1409, 50, 50, s=4, hue=190, L=['+'])
S(1201, 80, 80, k='c', hue=120, L=['OK']); S(1202, 60, 60, k='c', hue=30); S(1203, 44, 44, f=2, k='c', hue=50, L=['*'], shades=[.55, .25], pad=11)
S(1204, 60, 60, k='c', hue=45, L=['1']); S(1205, 60, 60, k='c', hue=200, L=['?']); S(1206, 60, 40, hue=0, L=['SALE'])
S(1207, 600, 1100, s=8, hue=200, light=.8, L=['HELP'])
S(1208, 680, 1040, hue=35, light=.8); S(1209, 600, 130, f=9, hue=30, light=.72, shades=[.72, .84] * 4 + [.35],
	cells=[(600, 130), (600, 130), (170, 64), (600, 80), (100, 100), (100, 100), (70, 70), (100, 100), (64, 40)],
	L=['', '', '', '', '', '', 'X', '', ''])
S(1210, 90, 90, f=5, k='c', hue=48, light=.55)
S(4400, 140, 70, f=6, hue=120, light=.5, cells=[(140, 70)] * 4 + [(190, 80), (150, 76)],
	L=['ON', 'OFF', 'ON', 'OFF', '', ''], shades=[.62, .62, .35, .35, .55, .3])
S(4401, 120, 120, hue=30); S(4402, 50, 50, k='c', hue=55, L=['>']); S(4403, 160, 50, f=8, hue=200, cells=[(160, 50)] * 5 + [(50, 50)] * 2 + [(160, 50)], L=['', '', '', '', '', '-', '+', ''])
S(4404, 40, 44, hue=0, sat=0, light=.4, L=['L']); S(4405, 720, 170, hue=25, light=.38)
S(4406, 620, 400, hue=40, light=.82); S(4407, 30, 30, k='c', hue=60); S(4408, 640, 8, s=2, hue=55, light=.7)
S(4409, 720, 110, hue=25, light=.4); S(4410, 36, 36, s=2, k='c', hue=0, light=.5); S(4411, 700, 50, hue=0, sat=0, light=.25, a=180)
S(4412, 40, 40, k='c', hue=55, L=['<']); S(4413, 240, 50, hue=25, light=.35); S(4414, 240, 120, hue=50, light=.85)
S(4415, 220, 100, hue=0, sat=0, light=.95); S(4416, 80, 80, k='c', hue=60, a=140); S(4417, 720, 1280, hue=100, light=.72)
S(4418, 200, 90, hue=120, light=.75); S(4419, 200, 100, hue=0, sat=0, light=.1, a=150); S(4420, 300, 80, hue=0)
S(4421, 160, 80, hue=0, light=.45, L=['OK']); S(4424, 22, 36, f=2, hue=140, shades=[.45, .7]); S(4425, 100, 100, hue=35, light=.6); S(4428, 60, 60, k='c', hue=120, L=['OK'])
S(4429, 600, 400, f=3, hue=40, light=.78); S(4430, 600, 120, hue=40, light=.85)
# title, logo, album
S(5200, 720, 1280, hue=200, light=.6); S(5201, 720, 1280, hue=200, light=.6, L=['TOUCH TO START'], lb=(0, 980, 720, 300)); S(5400, 360, 160, hue=210, light=.45, L=['LOGO'])
S(5401, 30, 300, hue=0, sat=0, light=.6)
S(400, 720, 200, hue=30, light=.45); S(401, 720, 200, hue=30, light=.5); S(402, 300, 60, hue=45, light=.6, L=['ALBUM'])
S([403, 405], 120, 50, hue=30); S(404, 200, 60, f=12, hue=45, light=.6, L=MONTHS)
S(407, 80, 36, f=7, hue=30, light=.7, L='SUN MON TUE WED THU FRI SAT'.split()); S(412, 90, 6, f=7, hue=30, light=.4)
S(409, 150, 44, f=12, hue=45, light=.65, L=MONTHS); S(411, 200, 200, s=12, hue=0, light=.6, bysub=1, L=MONTHS)
S(413, 560, 560, k='o', hue=35, light=.35); S(414, 720, 260, s=12, hue=0, light=.62, bysub=1, L=MONTHS)
S(range(415, 427), 720, 500, hue=100, light=.6)
S(200, 200, 120, hue=90); S(201, 300, 90, k='t', hue=120, L=['SUCCESS']); S(202, 300, 90, k='t', hue=0, L=['FAIL'])
S(203, 76, 44, hue=30, light=.55); S(204, 300, 90, k='t', hue=50, L=['PAIR'])
# slot machine
S(600, 720, 1100, hue=270, light=.35); S(601, 190, 190, s=4, k='o', hue=50, light=.6)
S(range(602, 609), 150, 150, s=5, k='c', hue=0, light=.55, L=['DOG', 'CAT', 'RAB', 'HAM', 'PIG', 'MON', 'KOA'], byid=602, pad=20)
S(609, 150, 150, hue=300, L=['ITEM'], pad=(38, 15)); S(610, 150, 150, k='c', hue=50, L=['COIN'], pad=20); S(611, 150, 150, k='c', hue=0, L=['7'], pad=20)
S(range(612, 622), 40, 40, s=3, k='c', hue=0, light=.55, L='D C R H P M K I $ 7'.split(), byid=612)
S(622, 200, 200, k='c', hue=60, a=150); S(623, 110, 70, s=4, hue=200, L=['INFO']); S(624, 40, 40, s=8, k='c', hue=100)
S(625, 200, 120, s=4, hue=0, light=.5, bysub=1, L=['SPIN', '']); S(626, 30, 60, s=8, hue=120, light=.55); S(627, 60, 60, k='c', hue=20, L=['M'])
S(628, 60, 60, k='c', hue=200, L=['P']); S(629, 300, 30, hue=200, light=.5); S(630, 110, 80, hue=300, L=['ITEM'])
S(631, 80, 80, k='c', hue=200, L=['?']); S(632, 80, 80, k='c', hue=0, L=['X']); S(633, 190, 190, f=8, k='o', hue=50, a=200)
S(634, 190, 190, f=8, k='c', hue=60, a=90); S([635, 636, 637, 643], 40, 40, s=8, k='c', hue=120)
S(638, 400, 120, k='t', hue=50, L=['BIG WIN']); S(639, 400, 120, k='t', hue=20, L=['MEGA WIN']); S(640, 400, 120, k='t', hue=120, L=['MISSION'])
S(641, 400, 120, k='c', hue=60, a=100); S(642, 620, 200, hue=270, light=.7, L=['SLOT']); S(644, 300, 50, hue=20, light=.5)
S(645, 120, 80, s=2, hue=160, L=['AUTO']); S(646, 90, 80, s=2, hue=210, L=['-']); S(647, 90, 80, s=2, hue=210, L=['+'])
S(648, 300, 80, hue=270, light=.25); S(649, 50, 50, s=2, hue=210, bysub=1, L=['+', '-'])
# card game
S(4600, 720, 1280, hue=140, light=.3); S(4601, 0, 0, k='cards'); S(4602, 212, 310, hue=0, sat=0, light=.95); S(4603, 80, 80, k='c', hue=0, L=['X'])
S(4604, 110, 50, hue=45, L=['PAY'], lb=(0, 0, 55, 50)); S(4605, 110, 50, hue=300, L=['ITEM'], lb=(0, 0, 55, 50)); S(4606, 120, 120, s=2, hue=30)
S(4607, 500, 90, hue=20, light=.55); S(4608, 400, 100, s=4, hue=45, light=.5); S(4611, 300, 90, k='t', hue=50, L=['WIN'])
S(4612, 400, 110, k='t', hue=45, L=['JACKPOT']); S(4613, 400, 110, k='t', hue=190, L=['SKILL'])
S(4614, 420, 90, s=16, k='t', hue=50, bysub=1, L=['1 PAIR', '2 PAIR', '3 KIND', 'STRAIGHT', 'FLUSH', 'FULL HOUSE', '4 KIND', 'STR FLUSH', 'ROYAL'])
S(4631, 420, 110, s=16, k='t', hue=30, bysub=1, L=['1 PAIR', '2 PAIR', '3 KIND', 'STRAIGHT', 'FLUSH', 'FULL HOUSE', '4 KIND', 'STR FLUSH', 'ROYAL'])
S(4615, 116, 165, s=4, k='o', hue=55, a=220); S(4616, 120, 40, k='t', hue=50, L=['HIGH']); S(4617, 160, 40, k='t', hue=50, L=['PAIR OF'])
S([4618, 4619], 120, 40, f=14, k='t', hue=50, L='2 3 4 5 6 7 8 9 10 J Q K A ?'.split())
S(4620, 300, 44, f=10, hue=20, light=.45, L=['HIGH', '1 PAIR', '2 PAIR', '3 KIND', 'STRAIGHT', 'FLUSH', 'FULL', '4 KIND', 'STR FL', 'ROYAL'])
S(4627, 90, 18, f=10, k='t', hue=50, fill=.9, cells=[(90, 18)] * 4 + [(112, 18)] + [(90, 18)] * 5,
	L=['HIGH', '1 PAIR', '2 PAIR', '3 KIND', 'STRAIGHT', 'FLUSH', 'FULL', '4 KIND', 'STR FL', 'ROYAL'])
S(4621, 50, 50, f=6, s=2, k='c', hue=0, L=['1', '2', '3', '4', '5', '6']); S(4623, 80, 80, k='c', hue=300, L=['?'])
S(4624, 80, 80, f=6, s=6, k='c', hue=300, sumlab=1, L=['X3', 'STR', 'DEL', 'DECK', 'EYE', '?'])	# item kind by sub (game) or frame (rewards)
S([4625, 4626], 64, 30, s=8, k='c', hue=0, light=.5); S(4628, 110, 80, hue=30, L=['HERO']); S(4632, 80, 80, k='c', hue=30)
S(4633, 60, 60, f=2, hue=200, L=['UP', 'DN']); S(4634, 200, 240, s=4, hue=55, light=.6, L=['PICK'], lb=(0, 195, 200, 45))
S(4635, 300, 90, s=4, k='t', hue=50, bysub=1, L=['WIN', 'LOSE', 'DRAW', 'WIN'])
S(3400 + 7, 60, 60, k='t', hue=200, L=['ZZZ'])
S(range(3400, 3407), 180, 180, k='c', hue=0, L=['MON', 'DOG', 'CAT', 'RAB', 'HAM', 'PIG', 'KOA'], byid=3400)
S([4000, 4001], 80, 80, s=4, k='c', hue=60)
# number fonts (ng, G: see SPEC)
S(4200, 14, 20, k='d', ng=1, G={10: '%'}); S(4201, 17, 28, k='d', ng=4, G={13: 'G'}); S(4203, 26, 28, k='d', ng=11)
S(4205, 20, 28, k='d', ng=6); S(4206, 20, 28, k='d', ng=2, G={13: '/', 19: 'CLEAR'}); S(4208, 20, 28, k='d', G={10: 'STAGE'})
S(4213, 24, 28, k='d', ng=9); S(4216, 20, 28, k='d', ng=2, G={14: 'LV'}); S(4610, 12, 18, k='d')

def rid_ids():
	ids = {}
	for m in re.finditer(r'\b(i_\w+|img_\w+)\s*=\s*(\d+)', open(RID, encoding='utf-8').read()):
		ids[int(m.group(2))] = m.group(1)
	return ids

def default(i, name):
	"""Spec by id range and name for every image without its own row."""
	if 800 <= i <= 1164: return dict(w=200, h=240, hue=(i - 800) * 37, light=.6, L=['%d' % (i - 799)])	# enemy faces
	if 3600 <= i <= 3964: return dict(w=540, h=540, k='R', hue=(i - 3600) * 29, light=.55, L=['DAY %d' % (i - 3599)])
	if 5600 <= i <= 5964: return dict(w=80, h=80, k='c', hue=(i - 5600) * 37, light=.6, L=['%d' % (i - 5599)])
	if re.search(r'number|_num\b|_num_|num$', name):
		sz = (36, 52) if re.search('big|largy', name) else (14, 20) if re.search('small|sm|micro', name) else (20, 28)
		return dict(w=sz[0], h=sz[1], k='d', hue=(i * 47) % 360)
	if 2000 <= i < 3400 or re.match(r'i_(ani|am)_', name):		# animal parts drawn by the animations
		return dict(w=70, h=70, k='c', hue=((i // 200) * 50) % 360, light=.6)
	if 'btn' in name: return dict(w=120, h=80, s=2, hue=(i * 31) % 360, L=[''])
	if re.search('eff|light|glow|shine', name): return dict(w=120, h=120, k='c', hue=55, a=130)
	if re.search('popup|board|back|panel', name): return dict(w=600, h=600, hue=35, light=.8)
	if 'icon' in name: return dict(w=64, h=64, k='c', hue=(i * 53) % 360)
	return dict(w=64, h=64, hue=(i * 53) % 360)

def cards(i):
	"""Card sheet: 106x155 cells, column = rank (2..A), row = suit, card back at (106, 620); drawn by parts."""
	sh = Sheet(13 * 106, 5 * 155)
	for c in range(53):
		x, y = (c % 13) * 106, (c // 13) * 155
		if c == 52: x = 106
		sh.shape(x + 3, y + 3, 100, 149, 'r', (240, 240, 235, 255) if c < 52 else rgba(220, .4))
		if c < 52:
			sh.text(x + 3, y + 3, 100, 149, '23456789TJQKA'[c % 13].replace('T', '10') + 'SHDC'[c // 13],
					(200, 30, 30, 255) if c // 13 in (1, 2) else (20, 20, 20, 255))
	with open(os.path.join(OUT, '%d.png' % i), 'wb') as fo: fo.write(sh.png())

def build(i, sp):
	if sp.get('k') == 'cards': return cards(i)
	w, h, nf, ns = sp['w'], sp['h'], sp.get('f', 1), sp.get('s', 1)
	k = sp.get('k', 'r'); hue = sp.get('hue', 0); L = sp.get('L'); cl = sp.get('cells')
	if k == 'd':		# glyphs narrow enough for the step their callers draw at; words a glyph narrower
		L = [sp.get('G', {}).get(f, g) for f, g in enumerate(DIGITS)]; nf = len(L)
		kx = max(1, min(int(w * .85), w - sp.get('ng', 0) - 2) // 5)
		cl = [(w if len(g) < 2 else 6 * len(g) * max(1, kx - 1) + 3, h) for g in L]
	if 'byid' in sp: hue, L = hue + (i - sp['byid']) * 51, [sp['L'][(i - sp['byid']) % len(sp['L'])]]
	if cl and isinstance(cl[0], list): cells = cl
	else: cells = [[(sp['subsz'][s] if 'subsz' in sp else cl[f] if cl else (w, h)) for f in range(nf)] for s in range(ns)]
	W = max(sum(c[0] for c in row) for row in cells); H = sum(max(c[1] for c in row) for row in cells)
	sh = Sheet(W, H); lines = []; y = 0
	for s, row in enumerate(cells):
		x = 0
		for f, (cw, ch) in enumerate(row):
			light = sp['shades'][f] if 'shades' in sp else sp.get('light', .55) + (0.12 if f % 2 else 0) - (0.14 if s % 2 else 0)
			col = rgba(sp['hues'][s] if 'hues' in sp else hue + s * 40, max(.12, min(.9, light)), sp.get('sat', .55), sp.get('a', 255))
			lab = (L[(s + f) % len(L)] if sp.get('sumlab') else L[s % len(L)] if sp.get('bysub') else L[f % len(L)]) if L else ''
			if k in 'dt':		# glyph images: the text is the shape (outlined for any background)
				fg = (255, 240, 120, 255) if k == 'd' else rgba(hue, .6, .8)
				if k == 'd': sh.text(x, y, cw, ch, lab, fg, (40, 25, 10, 255), .9, kx if len(lab) < 2 else max(1, kx - 1))
				else: sh.text(x, y, cw, ch, lab, fg, (20, 20, 40, 255), sp.get('fill', .6))
			else:
				px, py = (lambda p: p if isinstance(p, tuple) else (p, p))(sp.get('pad', 0)); pw, ph = cw - 2 * px, ch - 2 * py
				sh.shape(x + px, y + py, pw, ph, k, col)
				if lab:
					dark = 0.299 * col[0] + 0.587 * col[1] + 0.114 * col[2] > 140
					m = pw // 8 if k == 'c' else 0		# keep words inside a circle
					lx, ly, lw, lh = sp.get('lb', (m, 0, pw - 2 * m, ph))
					sh.text(x + px + lx, y + py + ly, lw, lh, lab, (30, 20, 10, 255) if dark else (255, 255, 255, 255))
			lines.append('%d %d %d %d %d %d' % (s, f, x, y, cw, ch))
			x += cw
		y += max(c[1] for c in row)
	with open(os.path.join(OUT, '%d.png' % i), 'wb') as fo: fo.write(sh.png())
	txt = os.path.join(OUT, '%d.txt' % i)
	if len(lines) > 1:
		with open(txt, 'w') as fo: fo.write('\n'.join(lines) + '\n')
	elif os.path.exists(txt): os.remove(txt)

def main():
	os.makedirs(OUT, exist_ok=True)
	names = rid_ids()
	ids = set(names)	# every Rid image id
	for i in sorted(ids):
		build(i, SPEC.get(i) or default(i, names.get(i, '')))
	print('%d images in %s' % (len(ids), OUT))

if __name__ == '__main__':
	main()
