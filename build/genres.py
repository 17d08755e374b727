#!/usr/bin/env python3
"""Writes src/main/res from what the code uses (run from the project root: python3 build/genres.py).

Layouts come from the *Binding classes (root type, bound views, includes) plus a table for the
layouts that no Binding covers; ids, strings, colours, dimens, styles, attrs, anims, raw, and
placeholder art come from the R references in src/main/java. Prints what it could not match.
"""
import os, re, glob, math, zlib, struct, hashlib, shutil, colorsys, wave

MAIN = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = MAIN + '/src/main/java'
RES = MAIN + '/src/main/res'
DB = SRC + '/com/brimevex/dese/databinding'
GAPS = '/work/shared/reference/gaps.md'
A = 'http://schemas.android.com/apk/res/android'
APP = 'http://schemas.android.com/apk/res-auto'
WARN = []


def warn(*a):
    WARN.append(' '.join(str(x) for x in a))


def strip_comments(s):
    pat = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', re.S)
    return pat.sub(lambda m: m.group(0) if m.group(0)[0] in '"\'' else ' ', s)


def snake(n):
    return re.sub(r'(?<!^)([A-Z])', r'_\1', n).lower()


# ---------------------------------------------------------------- sources
RAWSRC, CODE = {}, {}
for root, ds, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(root, f)
            RAWSRC[p] = open(p, encoding='utf-8').read()
            CODE[p] = strip_comments(RAWSRC[p])
NONDB = {p: s for p, s in CODE.items() if '/databinding/' not in p}

# R references: type -> name -> files
REFS = {}
for p, s in CODE.items():
    for m in re.finditer(r'(?<![\w.$])((?:[a-z]\w*\.)*)R(?:\.|\$)(\w+)\.(\w+)', s):
        if m.group(1) == 'android.':
            continue
        REFS.setdefault(m.group(2), {}).setdefault(m.group(3), set()).add(p)

# ---------------------------------------------------------------- class hierarchy (simple names)
SUPER = {
    'AppCompatImageView': 'ImageView', 'AppCompatTextView': 'TextView', 'AppCompatEditText': 'EditText',
    'GifImageView': 'ImageView', 'SVGAImageView': 'ImageView', 'CircleImageView': 'ImageView',
    'PhotoView': 'ImageView', 'TagFlowLayout': 'ViewGroup', 'FlowLayout': 'ViewGroup',
    'SwipeMenuRecyclerView': 'RecyclerView', 'SwipeRecyclerView': 'RecyclerView',
    'PLVideoTextureView': 'FrameLayout', 'DWebView': 'WebView', 'BeautyControlView': 'FrameLayout',
    'TabLayout': 'HorizontalScrollView', 'AppBarLayout': 'LinearLayout', 'CollapsingToolbarLayout': 'FrameLayout',
    'Toolbar': 'ViewGroup', 'CardView': 'FrameLayout', 'NestedScrollView': 'FrameLayout',
    'SwipeRefreshLayout': 'ViewGroup', 'ConstraintLayout': 'ViewGroup', 'GridLayout': 'ViewGroup',
    'RecyclerView': 'ViewGroup', 'ViewPager': 'ViewGroup', 'WebView': 'AbsoluteLayout', 'AbsoluteLayout': 'ViewGroup',
    'LinearLayout': 'ViewGroup', 'RelativeLayout': 'ViewGroup', 'FrameLayout': 'ViewGroup', 'RadioGroup': 'LinearLayout',
    'ScrollView': 'FrameLayout', 'HorizontalScrollView': 'FrameLayout', 'ListView': 'AdapterView',
    'AdapterView': 'ViewGroup', 'ViewGroup': 'View', 'TextView': 'View', 'EditText': 'TextView', 'Button': 'TextView',
    'CompoundButton': 'Button', 'CheckBox': 'CompoundButton', 'RadioButton': 'CompoundButton', 'Switch': 'CompoundButton',
    'ImageView': 'View', 'ProgressBar': 'View', 'SeekBar': 'ProgressBar', 'RatingBar': 'ProgressBar',
    'SurfaceView': 'View', 'GLSurfaceView': 'SurfaceView', 'TextureView': 'View', 'Space': 'View', 'ViewStub': 'View',
    'Group': 'ConstraintHelper', 'Barrier': 'ConstraintHelper', 'Guideline': 'View', 'Placeholder': 'View',
    'ConstraintHelper': 'View',
}
for p, s in CODE.items():
    for m in re.finditer(r'\bclass (\w+)(?:<[^{]*?>)?\s+extends\s+([\w.]+)', s):
        SUPER.setdefault(m.group(1), m.group(2).split('.')[-1])
for m in re.finditer(r'^CLASS ([\w.]+) \| kind=class[^|]*\| extends=([\w.]+)', open(GAPS).read(), re.M):
    SUPER.setdefault(m.group(1).split('.')[-1], m.group(2).split('.')[-1])


def chain(t):
    t = t.split('.')[-1]
    out = [t]
    while t in SUPER and len(out) < 20:
        t = SUPER[t]
        out.append(t)
    return out


def isa(t, base):
    return base in chain(t)


def is_group(t):
    return isa(t, 'ViewGroup')


def is_scroll(t):
    return isa(t, 'ScrollView') or isa(t, 'HorizontalScrollView') or isa(t, 'NestedScrollView') or isa(t, 'SwipeRefreshLayout')


def no_xml_kids(t):
    return any(isa(t, b) for b in ('RecyclerView', 'AdapterView', 'ViewPager', 'WebView', 'TabLayout'))


def tag_of(full):
    if re.match(r'android\.(widget|view|webkit)\.\w+$', full):
        return full.split('.')[-1]
    return full


# ---------------------------------------------------------------- bindings
def parse_binding(path):
    s = CODE[path]
    cls = os.path.basename(path)[:-5]
    imports = {i.split('.')[-1]: i for i in re.findall(r'import ([\w.]+);', s)}

    def full(t):
        if '.' in t:
            return t
        if t in imports:
            return imports[t]
        if t.endswith('Binding'):
            return 'com.brimevex.dese.databinding.' + t
        return 'android.widget.' + t if t != 'View' else 'android.view.View'
    root = full(re.search(r'private final ([\w.]+) rootView;', s).group(1))
    lay = re.search(r'R\.layout\.(\w+)', s)
    layout = lay.group(1) if lay else snake(cls[:-7])
    merge = bool(re.search(r'inflater\.inflate\(R\.layout\.\w+,\s*parent\)', s)) or root == 'android.view.View'
    m = re.search(r'public static \w+ bind\(\s*@NonNull View rootView\)\s*\{', s)
    body = re.sub(r'\s+', ' ', s[m.end():])
    ids, views, decl = {}, [], {}
    for st in body.split(';'):
        st = st.strip()
        for mm in re.finditer(r'(?:int )?(\w+) = ((?:[a-z]\w*\.)*R\.id\.(\w+))$', st):
            ids[mm.group(1)] = ('android:' if mm.group(2).startswith('android.') else '') + mm.group(3)
        mm = re.search(r'(?:([\w.]+) )?(\w+) = (?:\(([\w.]+)\) )?rootView\.findViewById\(([\w.]+)\)$', st)
        if mm:
            arg = mm.group(4)
            rid = (('android:' if arg.startswith('android.') else '') + arg.split('.')[-1]) if 'R.id.' in arg else ids[arg]
            t = mm.group(3) or mm.group(1) or decl.get(mm.group(2))
            views.append(dict(var=mm.group(2), type=full(t), id=rid, inc=None))
            continue
        mm = re.search(r'^([\w.]+) (\w+)$', st)
        if mm and mm.group(1) not in ('return', 'throw', 'break', 'String'):
            decl[mm.group(2)] = mm.group(1)
        mm = re.search(r'(\w+) = (\w+Binding)\.bind\((\w+)\)', st)
        if mm:
            for v in views:
                if v['var'] == mm.group(3):
                    v['inc'] = mm.group(2)
                    v['field'] = mm.group(1)
    fields = re.findall(r'public final ([\w.]+) (\w+);', s)
    return dict(cls=cls, root=root, layout=layout, merge=merge, views=views, fields=fields)


BINDINGS = {}
for f in sorted(glob.glob(DB + '/*.java')):
    b = parse_binding(f)
    BINDINGS[b['cls']] = b
BLAYOUT = {b['layout']: b for b in BINDINGS.values()}

# field names whose text the code reads (no preset text for those)
READ_TEXT = set(re.findall(r'(\w+)\s*\.getText\(\)', ''.join(NONDB.values())))


def words(rid, strip=True):
    parts = [w for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', rid) if w]
    if strip and len(parts) > 1 and parts[0].lower() in ('tv', 'btn', 'bt', 'cb', 'rb', 'txt', 'text', 'et', 'sw', 'tb', 'button'):
        parts = parts[1:]
    s = ' '.join(parts).lower()
    return s[:1].upper() + s[1:]


PREFIX = {'cl', 'll', 'rl', 'fl', 'lin', 'rel', 'tv', 'iv', 'et', 'btn', 'bt', 'view', 'v', 'img', 'gif', 'rv', 'rb', 'cb', 'sw',
          'layout', 'include', 'space', 'group', 'ic', 'svga', 'vp', 'sv', 'nsv', 'txt', 'cv', 'sl', 'tl', 'rg', 'pb', 'ib', 'lay'}


def toks(rid):
    """The words of an id without its type prefix (cl_copy_token -> copy, token)."""
    parts = [w.lower() for w in re.split(r'_|(?<=[a-z0-9])(?=[A-Z])', rid.replace('android:', '')) if w]
    if len(parts) > 1 and parts[0] in PREFIX:
        parts = parts[1:]
    return parts


# ---------------------------------------------------------------- layout model
class N:
    def __init__(self, tag, id=None, attrs=None, kids=None, typ=None):
        self.tag, self.id, self.attrs, self.kids = tag, id, dict(attrs or {}), list(kids or [])
        self.typ = typ or tag.split('.')[-1]

    def find(self, rid):
        if self.id == rid:
            return self
        for k in self.kids:
            r = k.find(rid)
            if r:
                return r
        return None

    def walk(self):
        yield self
        for k in self.kids:
            yield from k.walk()


def idref(rid, plus=True):
    if rid.startswith('android:'):
        return '@android:id/' + rid[8:]
    return ('@+id/' if plus else '@id/') + rid


HELPERS = ('Group', 'Barrier', 'Guideline', 'Placeholder', 'ConstraintHelper')


def view_node(typ, rid, field=None):
    short = typ.split('.')[-1]
    n = N(tag_of(typ), rid, typ=short)
    if short == 'include' or not rid:
        return n
    if isa(short, 'ConstraintHelper') or short in HELPERS:
        if short == 'Guideline':
            n.attrs['android:orientation'] = 'horizontal'
            n.attrs['app:layout_constraintGuide_percent'] = '0.5'
        return n
    key = field or rid
    if isa(short, 'EditText'):
        n.attrs['android:hint'] = words(rid)
    elif isa(short, 'TextView'):
        if key not in READ_TEXT and rid not in READ_TEXT:
            n.attrs['android:text'] = words(rid)
    elif short == 'ProgressBar' and 'loading' not in rid.lower():
        n.attrs['style'] = '?android:attr/progressBarStyleHorizontal'
    return n


BIG_ART = {'cover', 'banner', 'pic', 'photo', 'img', 'image', 'picture', 'thumb', 'bg', 'background'}
FACE = {'head', 'avatar', 'portrait', 'face'}


def art_size(n):
    """Placeholder art has a fixed size: covers and banners one height across the width, avatars and icons small."""
    t = set(toks(n.id or ''))
    if t & BIG_ART and not t & {'icon', 'ic', 'arrow', 'point'}:
        return 'match_parent', '120dp'
    return ('48dp', '48dp') if t & FACE or re.search(r'head\d|avatar', n.id or '') else ('32dp', '32dp')


def size_attrs(n, parent):
    t = n.typ
    w, h = 'wrap_content', 'wrap_content'
    if t == 'include' or is_group(t) or isa(t, 'EditText') or no_xml_kids(t) or isa(t, 'ProgressBar') and 'style' in n.attrs \
            or isa(t, 'SurfaceView') or isa(t, 'TextureView') or t in ('View',):
        w = 'match_parent'
    if t == 'View':
        h = '1dp'
    if isa(t, 'ImageView') and t != 'include':
        w, h = art_size(n)
    if isa(t, 'ViewPager') and set(toks(n.id or '')) & {'banner', 'auto'}:
        h = '160dp'
    if isa(t, 'ConstraintHelper') or t in HELPERS:
        w = h = 'wrap_content'
    a = {'android:layout_width': w, 'android:layout_height': h}
    a.update(n.attrs)
    n.attrs = a


def place(parent, kids):
    """Adds kids under parent with stacking attributes for its type."""
    pt = parent.typ
    prev = None
    kids = sorted(kids, key=lambda k: int(k.attrs.pop('_order', 0)) if '_order' in k.attrs else 0) \
        if any('_order' in k.attrs for k in kids) else kids
    for k in kids:
        size_attrs(k, parent)
        helper = isa(k.typ, 'ConstraintHelper') or k.typ in HELPERS
        if isa(pt, 'ConstraintLayout') and not helper:
            if prev:
                k.attrs.setdefault('app:layout_constraintTop_toBottomOf', idref(prev))
            else:
                k.attrs.setdefault('app:layout_constraintTop_toTopOf', 'parent')
        elif isa(pt, 'RelativeLayout') and prev:
            k.attrs.setdefault('android:layout_below', idref(prev))
        if not helper and k.id:
            prev = k.id
        parent.kids.append(k)
    if isa(pt, 'RadioGroup') and 1 < len(kids) <= 5 and all(isa(k.typ, 'RadioButton') for k in kids) and 'android:orientation' not in parent.attrs:
        parent.attrs['android:orientation'] = 'horizontal'  # a tab bar: its choices side by side
        for k in kids:
            k.attrs.update({'android:layout_width': '0dp', 'android:layout_weight': '1'})
    if isa(pt, 'LinearLayout') and not isa(pt, 'TabGroup') and 'android:orientation' not in parent.attrs and pt not in ('TabLayout',):
        parent.attrs['android:orientation'] = 'vertical'


ROOT_FULL = ('activity', 'acitivity', 'fragment', 'frame', 'fram')


def root_size(name):
    tall = any(w in name.split('_') for w in ROOT_FULL) or name.startswith(('activity', 'dese_activity', 'dese_acitivity', 'fragment', 'dese_fragment', 'tl_fragment'))
    return {'android:layout_width': 'match_parent', 'android:layout_height': 'match_parent' if tall else 'wrap_content'}


class Layout:
    def __init__(self, name, root, merge=False):
        self.name, self.root, self.merge = name, root, merge

    def find(self, rid):
        return self.root.find(rid)


LAYOUTS = {}

GENERIC = ('ConstraintLayout', 'LinearLayout', 'RelativeLayout', 'FrameLayout', 'CardView')
# child id -> parent id, where the code needs a view inside another bound view
NEST = {
    'dialog_multi_choose': {'tv_content_1': 'll_content', 'tv_content_2': 'll_content'},
    'live_treasure_hunt_dialog': {'lin_tab': 'cl_content'},
    'activity_main': {'tab_center': 'tab_group'},
    # the hour title is the row's first child, which HourlyGiftAdapter keeps when it refills the gifts
    'item_hourly_gift_default': {'tv_title': 'll_content'},
}
# merge layouts that a Binding binds from another layout's root
MERGE_INCLUDES = {
    'dese_activity_vr_release': ['include_release_top', 'include_release_bottom'],
    'activity_release_square': ['include_release_top', 'include_release_bottom'],
}
# ViewStub id -> layout it inflates
STUBS = {('dialog_room_rectificaton', 'vs_pop'): 'dialog_room_rectificton_pop'}
# extra nodes: layout -> [(parent id or None, type, id, attrs)]
EXTRA = {}


# ---------------------------------------------------------------- arranging a layout
# generic containers that hold the views whose ids share their stem
HOLDERS = ('ConstraintLayout', 'LinearLayout', 'RelativeLayout', 'FrameLayout', 'CardView', 'MaterialCardView', 'NestedScrollView',
           'ScrollView')
STACKS = ('FrameLayout', 'CardView', 'MaterialCardView', 'NestedScrollView', 'ScrollView')
NSV = 'androidx.core.widget.NestedScrollView'
# layouts whose own table attributes place their views (RelativeLayout rules)
OLD_STYLE = {'activity_main'}
# views whose LayoutParams the code casts to its parent's type: they stay children of the root
PARENT_NEED = {('dialog_input_horn', 'rl_top'), ('dialog_input_notice', 'rl_top'), ('dese_dialog_truthdare_anchor', 'rl_top'),
               ('activity_live_anchor', 'fl_local'), ('activity_replay_base', 'll_player_root'),
               ('fragment_home_recommend_new', 'iv_red_pack')}
PLAYER_WORDS = {'texture', 'player', 'surface', 'local', 'remote'}
BACKDROP_WORDS = PLAYER_WORDS | {'cover', 'buffering', 'bg', 'loading', 'wait', 'backdrop'}
ROOM_INCLUDES = ('include_live', 'include_replay_full', 'include_replay_narrow', 'incluse_vr_video_full', 'incluse_vr_video_narrow',
                 'include_look_video')
BODY_WORDS = {'item', 'content', 'body', 'root', 'main'}
TOP_WORDS = {'top', 'title', 'back', 'toolbar', 'bar', 'tab', 'radio'}
BUTTON_WORDS = {'del', 'delete', 'remove', 'submit', 'confirm', 'login', 'commit', 'save', 'sure', 'ok', 'next', 'send', 'finish'}
# ConstraintLayouts the code clones into a ConstraintSet: every child keeps an id, so they keep their own views, unwrapped
CLONED = set()
for _s in NONDB.values():
    for _v in re.findall(r'\.clone\(\s*\w+\.(\w+?)(?:\(\))?\s*\)', _s):
        for _bn in set(re.findall(r'\b(\w+Binding)\b', _s)):
            _b = BINDINGS.get(_bn)
            if not _b:
                continue
            if _v == 'getRoot':
                CLONED.add((_b['layout'], None))
            for _x in _b['views']:
                if _x['var'] == _v:
                    CLONED.add((_b['layout'], _x['id']))
# containers the code loads fragments into: they take the space left, like lists
PANES = set(re.findall(r'(?:loadRootFragment|loadMultipleRootFragment|replace|add)\(\s*R\.id\.(\w+)', ''.join(NONDB.values())))


def holder(n):
    return n.tag != 'include' and n.typ in HOLDERS


def helper(n):
    return isa(n.typ, 'ConstraintHelper') or n.typ in HELPERS


def is_pane(n):
    """A pager, web page, refresh host or fragment container: it needs the space left, not its content's height."""
    if set(toks(n.id or '')) & {'banner', 'auto'}:
        return False
    return n.tag != 'include' and (isa(n.typ, 'ViewPager') or n.typ == 'ViewPager2' or isa(n.typ, 'WebView') or is_scroll(n.typ)
                                   and not isa(n.typ, 'TabLayout') or n.id in PANES)


def is_list(n):
    return n.tag != 'include' and (is_pane(n) or isa(n.typ, 'RecyclerView') or isa(n.typ, 'AdapterView')
                                   or n.typ.endswith(('RecyclerView', 'ListView')))


def has(n, test):
    return test(n) or any(has(k, test) for k in n.kids)


def is_player(n):
    return n.tag != 'include' and (isa(n.typ, 'SurfaceView') or isa(n.typ, 'TextureView') or n.typ == 'PLVideoTextureView'
                                   or bool(set(toks(n.id or '')) & PLAYER_WORDS))


def rank(n):
    t = set(toks(n.id or ''))
    if getattr(n, 'body', False) or t & TOP_WORDS and not is_list(n):
        return 0
    if isa(n.typ, 'Button') or (n.id or '').lower().startswith(('btn', 'bt_')) or t & BUTTON_WORDS:
        return 2
    return 1.5 if has(n, is_list) else 1


def column(kids, scroll):
    """A vertical column of kids; in a NestedScrollView when it scrolls."""
    col = N('LinearLayout', attrs={'android:orientation': 'vertical'})
    place(col, kids)
    if not scroll:
        return col
    sv = N(NSV, typ='NestedScrollView')
    place(sv, [col])
    return sv


def fill_attrs(n, ptyp, tall):
    if isa(ptyp, 'ConstraintLayout'):
        a = {'android:layout_width': '0dp', 'android:layout_height': '0dp' if tall else 'wrap_content',
             'app:layout_constraintTop_toTopOf': 'parent', 'app:layout_constraintBottom_toBottomOf': 'parent',
             'app:layout_constraintStart_toStartOf': 'parent', 'app:layout_constraintEnd_toEndOf': 'parent'}
        if not tall:
            a.update({'app:layout_constrainedHeight': 'true', 'app:layout_constraintVertical_bias': '0'})
    else:
        a = {'android:layout_width': 'match_parent', 'android:layout_height': 'match_parent' if tall else 'wrap_content'}
    for k in list(n.attrs):
        if k.startswith('app:layout_constraint') or k in ('android:layout_below', 'android:layout_height', 'android:layout_width'):
            del n.attrs[k]
    n.attrs.update(a)


def stretch(n, ptyp):
    """Gives a list (or the container on the way to it) the space left in its parent."""
    if isa(ptyp, 'LinearLayout'):
        n.attrs.update({'android:layout_height': '0dp', 'android:layout_weight': '1'})
    elif isa(ptyp, 'ConstraintLayout'):
        n.attrs.update({'android:layout_height': '0dp', 'app:layout_constraintBottom_toBottomOf': 'parent'})
    else:
        n.attrs['android:layout_height'] = 'match_parent'
    for k in n.kids:
        if has(k, is_list):
            stretch(k, n.typ)


def fill(c, ks):
    """Places kids inside container c, stacked top to bottom."""
    ks = sorted(ks, key=rank)
    if c.typ in STACKS and (len(ks) > 1 or is_scroll(c.typ)):
        ks = [column(ks, False)]
    place(c, ks)


def arrange(name, root, rt, nodes, nest):
    byid = {n.id: n for n in nodes if n.id}
    conts = [n for n in nodes if holder(n) and n.id and toks(n.id)]
    parent = {}
    for n in nodes:
        if not n.id or helper(n):
            continue
        if n.id in nest:
            parent[n.id] = nest[n.id]
            continue
        if (name, n.id) in PARENT_NEED:
            continue
        tn, best = toks(n.id), None
        for c in conts:
            tc = toks(c.id)
            if c is n or not set(tc) <= set(tn) or holder(n) and len(tc) >= len(tn):
                continue
            if best is None or len(tc) > len(toks(best.id)):
                best = c
        if best is None and re.search(r'[a-z_](\d+)$', n.id):
            # numbered groups (cl_ranking1 holds iv_head1, tv_nickname1): the first container with the view's number
            num = re.search(r'(\d+)$', n.id).group(1)
            order = [x.id for x in nodes]
            for c in conts:
                if c is not n and re.search(r'[a-z_]%s$' % num, c.id) and (not holder(n) or order.index(c.id) < order.index(n.id)):
                    best = c
                    break
        if best:
            parent[n.id] = best.id
    kids, top = {}, []
    for n in nodes:
        pid = parent.get(n.id) if n.id else None
        if pid in byid:
            kids.setdefault(pid, []).append(n)
        else:
            if pid and pid != root.id:
                warn('nest parent missing', name, n.id, pid)
            top.append(n)
    refresh = [n for n in top if isa(n.typ, 'SwipeRefreshLayout') and n.id not in kids]
    lists = [n for n in top if isa(n.typ, 'RecyclerView') or n.typ.endswith(('RecyclerView', 'ListView'))]
    if len(refresh) == 1 and len(lists) == 1:  # a refresh host holds the one list
        top.remove(lists[0])
        kids[refresh[0].id] = [lists[0]]
    tall = root_size(name)['android:layout_height'] == 'match_parent'
    if rt not in HOLDERS and is_group(rt) and not is_scroll(rt):
        # a custom row (SwipeMenuLayout...): its one body container comes first and holds the row's views
        bodies = [n for n in top if holder(n) and set(toks(n.id or '')) & BODY_WORDS]
        if len(bodies) == 1:
            b = bodies[0]
            b.body = True
            for n in list(top):
                if n is not b and not helper(n) and not holder(n) and not set(toks(n.id or '')) & {'del', 'delete', 'remove'}:
                    top.remove(n)
                    kids.setdefault(b.id, []).append(n)

    def build(n):
        for k in kids.get(n.id, []):
            build(k)
        if n.id in kids:
            fill(n, kids[n.id])
    for n in top:
        build(n)
    helpers = [n for n in top if helper(n)]
    rest = sorted([n for n in top if not helper(n)], key=rank)
    if not top:
        return
    if is_scroll(rt) or not is_group(rt) or no_xml_kids(rt):
        if no_xml_kids(rt) or not is_group(rt):
            warn('root cannot hold children', name, rt, [n.id for n in top])
        place(root, [column(helpers + rest, False)])
        return
    incs = [n.attrs.get('layout', '')[8:] for n in rest if n.tag == 'include']
    room = tall and (any(is_player(n) for n in rest) or any(i in ROOM_INCLUDES for i in incs))
    back = [n for n in rest if room and (is_player(n) or set(toks(n.id or '')) & BACKDROP_WORDS)]
    need = [n for n in rest if (name, n.id) in PARENT_NEED and n not in back]
    rest = [n for n in rest if n not in back and n not in need]
    dialog = bool(re.search(r'dialog|dailog|pop', name))
    panes = any(has(n, is_pane) for n in rest)
    lists = (panes or any(has(n, is_list) for n in rest)) and len(rest) <= 8
    if not (tall or dialog) or (name, None) in CLONED or (name, root.id) in CLONED or rt not in HOLDERS and not isa(rt, 'RelativeLayout') and not isa(rt, 'FrameLayout'):
        # a row, an include or a custom group: its views stacked in it
        if rt in STACKS and len(rest) > 1:
            rest = [column(rest, False)]
        place(root, back + need + rest + helpers)
        return
    if isa(rt, 'LinearLayout'):
        root.attrs['android:orientation'] = 'vertical'
        if lists:
            place(root, back + need + rest + helpers)
            for n in rest:
                if has(n, is_list):
                    stretch(n, rt)
        else:
            col = column(rest, True)
            place(root, back + need + [col] + helpers)
            if tall:
                stretch(col, rt)
        return
    for n in rest:
        if not lists and is_pane(n):
            size_attrs(n, root)
            n.attrs['android:layout_height'] = '480dp'  # a pager in a scrolling column: about a window high
    col = column(rest, not lists)
    if lists:
        for n in rest:
            if has(n, is_list):
                stretch(n, 'LinearLayout')
    for n in back:
        size_attrs(n, root)
        fill_attrs(n, rt, True)
    size_attrs(col, root)
    fill_attrs(col, rt, tall)
    for n in need:
        size_attrs(n, root)
        if isa(rt, 'ConstraintLayout'):
            n.attrs.update({'app:layout_constraintTop_toTopOf': 'parent', 'app:layout_constraintEnd_toEndOf': 'parent'})
    for h in helpers:
        size_attrs(h, root)
    root.kids += back + [col] + need + helpers


def binding_layout(b, name=None):
    name = name or b['layout']
    rt = b['root'].split('.')[-1]
    merge = b['merge']
    root = N('merge' if merge else tag_of(b['root']), typ='merge' if merge else rt)
    if not merge:
        root.attrs.update(root_size(name))
    views = list(b['views'])
    same = [v for v in views if v['type'].split('.')[-1] == rt and not v['inc']]
    rootv = None
    if len(views) == 1 and same:
        rootv = same[0]
    elif same and rt not in GENERIC:
        rootv = same[0]
    else:
        named = [v for v in same if 'root' in v['var'].lower()]
        if len(named) == 1:
            rootv = named[0]
    if rootv and not merge:
        root.id = rootv['id']
        views.remove(rootv)
    nodes = []
    for v in views:
        if v['inc']:
            ib = BINDINGS[v['inc']]
            if ib['merge']:
                warn('include of merge layout', ib['layout'], 'in', name)
            n = N('include', v['id'], {'layout': '@layout/' + ib['layout']}, typ='include')
        else:
            n = view_node(v['type'], v['id'], v['var'])
            if n.typ == 'ViewStub':
                st = STUBS.get((name, v['id']))
                if st:
                    n.attrs['android:layout'] = '@layout/' + st
        if n.typ == 'GifImageView' and 'level' not in n.id.lower() and 'king' not in n.id:
            n.attrs['android:src'] = GIF
        n.attrs.update(ATTRS.get((name, n.id), {}))
        nodes.append(n)
    for inc in MERGE_INCLUDES.get(name, []):
        nodes.append(N('include', None, {'layout': '@layout/' + inc}, typ='include'))
    for (pid, typ, rid, attrs) in EXTRA.get(name, []):
        n = view_node(typ, rid) if typ != 'include' else N('include', rid, typ='include')
        n.attrs.update(attrs)
        n.parent_hint = pid
        nodes.append(n)
    # nesting: explicit table, radio buttons into radio groups
    nest = dict(NEST.get(name, {}))
    groups = [n for n in nodes if isa(n.typ, 'RadioGroup')]
    for n in nodes:
        if isa(n.typ, 'RadioButton') and groups and n.id not in nest:
            def score(g):
                a, c = re.sub(r'^r[bg]_?', '', g.id), re.sub(r'^(r[bg]|cb)_?', '', n.id)
                return len(os.path.commonprefix([a, c]))
            nest[n.id] = max(groups, key=score).id
    for n in nodes:
        if getattr(n, 'parent_hint', None):
            nest[n.id] = n.parent_hint
    if merge or name in OLD_STYLE:
        byid = {n.id: n for n in nodes if n.id}
        top, sub = [], {}
        for n in nodes:
            pid = nest.get(n.id)
            if pid and (pid in byid or pid == root.id):
                sub.setdefault(pid, []).append(n)
            else:
                if pid:
                    warn('nest parent missing', name, n.id, pid)
                top.append(n)
        for pid, ks in sub.items():
            place(byid[pid] if pid in byid else root, ks)
        host = root
        if not merge and (is_scroll(rt) or not is_group(rt) or no_xml_kids(rt)) and top:
            if no_xml_kids(rt) or not is_group(rt):
                warn('root cannot hold children', name, rt, [n.id for n in top])
            host = N('LinearLayout', attrs={'android:orientation': 'vertical'})
            size_attrs(host, root)
            root.kids.append(host)
        place(host, top)
    else:
        arrange(name, root, rt, nodes, nest)
    return Layout(name, root, merge)


def esc(v):
    return v.replace('&', '&amp;').replace('<', '&lt;').replace('"', '&quot;')


def node_xml(n, ind, top):
    attrs = []
    if top:
        attrs.append('xmlns:android="%s"' % A)
        if any(k.startswith('app:') for x in n.walk() for k in x.attrs):
            attrs.append('xmlns:app="%s"' % APP)
    if n.tag == 'include':
        if n.id:
            attrs.append('android:id="%s"' % idref(n.id))
        attrs += ['%s="%s"' % (k, esc(v)) for k, v in n.attrs.items() if v is not None]
    else:
        if n.id:
            attrs.append('android:id="%s"' % idref(n.id))
        attrs += ['%s="%s"' % (k, esc(v)) for k, v in n.attrs.items() if v is not None]
    head = ind + '<' + n.tag + (' ' + ' '.join(attrs) if attrs else '')
    if not n.kids:
        return head + ' />\n'
    return head + '>\n' + ''.join(node_xml(k, ind + '    ', False) for k in n.kids) + ind + '</' + n.tag + '>\n'


def layout_xml(l):
    return '<?xml version="1.0" encoding="utf-8"?>\n' + node_xml(l.root, '', True)


# ---------------------------------------------------------------- layouts with no Binding class
def V(typ, rid=None, *kids, **attrs):
    full = typ if '.' in typ or typ in ('merge', 'include') else typ
    n = view_node(full, rid) if rid else N(tag_of(full), None, typ=full.split('.')[-1])
    for k, v in attrs.items():
        n.attrs[k.replace('__', ':')] = v
    n.kids0 = list(kids)
    return n


def T(rid, text=None, typ='TextView'):
    n = V(typ, rid)
    if not rid and typ != 'RadioButton':
        n.attrs['android:textColor'] = '#333333'
    if text:
        n.attrs['android:text'] = text
    return n


CL = 'androidx.constraintlayout.widget.ConstraintLayout'
RV = 'androidx.recyclerview.widget.RecyclerView'


def pics(n, extra):
    return V(CL, None, *([V('ImageView', None, android__layout_width='80dp', android__layout_height='80dp',
                            android__layout_marginStart='%ddp' % (84 * i), app__layout_constraintStart_toStartOf='parent')
                          for i in range(n)] + extra))


MANUAL = {
    'activity_luck_draw_rule': V('ScrollView', None, V('LinearLayout', None, T(None, 'Lucky draw rules: each ticket joins one draw; the winner is drawn when all tickets are sold.'))),
    'activity_report_choose': V('LinearLayout', None, T('tv_user', 'Report user'), T('tv_product', 'Report content')),
    'ban_day_layout': T(None, 'Ban days'),
    'dese_activitiy_photocheck': V('FrameLayout', None, V('com.brimevex.dese.widget.HackyViewPager', 'HackyViewPager')),
    'dese_activity_countrypick': V('LinearLayout', None, V('com.brimevex.dese.widget.ClearableEditText', 'tv'),
                                   V('FrameLayout', None, V('ListView', 'country_lv_list'), T('country_dialog', 'A'),
                                     V('com.brimevex.dese.widget.country.SideBar', 'country_sidebar', android__layout_gravity='end'))),
    'dese_activity_splash': V('FrameLayout', None, T(None, 'Welcome')),
    'dese_adapter_me_adult_detail_imaglist': V('FrameLayout', None, V('ImageView', 'imgBg')),
    'dese_adapter_me_dark_room': V('LinearLayout', None, T('tvId'), T('tvNikeName'), T('tvCause'), T('tvApproval'), T('tvFTime'), T('tvJTime')),
    'dese_frame_container_fram': V('FrameLayout', 'flContainer'),
    'dese_item_me_contact_head': T(None, 'A'),
    'dese_tagflowlayout_star': V('LinearLayout', None, V('com.brimevex.dese.widget.MySkinHeadImageView', 'iv_head')),
    'dese_tagflowlayout_tv_new': V('LinearLayout', None, V('ImageView', 'ivIcon'), T('tvName')),
    'dese_widget_apppush': V('LinearLayout', None, V('ImageView', 'iv_icon'), T('tv_title'), T('tv_content')),
    'dese_widget_constellation_equity': V('FrameLayout', None, V(RV, 'RecyclerView')),
    'dese_widget_constellation_fl': V('FrameLayout', 'fl_constellation'),
    'dese_widget_freevideo_top': V('LinearLayout', None, T('tvTopDesc')),
    'dese_widget_group_fl': V('FrameLayout', 'fl_group'),
    'dialog_pay_mothods': V('FrameLayout', 'fl_root'),
    'empty_view': T(None, 'No data'),
    'guide_find': T(None, 'Tap here to see the people you follow'),
    'guide_home_page_1': T(None, 'Tap here to see the rankings'),
    'guide_home_page_2': T(None, 'Tap here to publish'),
    'guide_live_1': T(None, 'Follow the anchor here'),
    'guide_live_2': T(None, 'Join the fans group here'),
    'guide_live_3': T(None, 'Send gifts here'),
    'guide_me': T(None, 'Your settings are here'),
    'guide_personal_1': T(None, 'Say hi here'),
    'guide_personal_2': T(None, 'Follow here'),
    'host_rank_ry_item': V('LinearLayout', None, T('tv_rank_type_name'), T('tv_rank_name'), T('tv_rank_change_name'), V('ImageView', 'iv_rank_icon')),
    'item_area': T('tv_city_name'),
    'item_diary_punch': V('LinearLayout', None, T('tv_title'), T('tv_desc'), V('ImageView', 'iv_gou')),
    'item_diay_user_home': V('LinearLayout', None, T('tv_create_time'), T('tv_travel_time'), T('tv_city'), T('tv_content'),
                             T('tv_punch_in_address'), T('tv_audit', 'Pending review'), T('tv_punch', 'Punch in'), V('ImageView', 'iv_simi'),
                             V('LinearLayout', 'll_img_voide')),
    'item_gift_top_view': V(CL, None, V('View', 'view_bg'), V('ImageView', 'iv_gift_icon'), T('tv_gift_name'),
                            V('de.hdodenhof.circleimageview.CircleImageView', 'iv_head'), T('tv_nickname'), T('tv_num'), T('tv_boost')),
    'item_hot_city': V('FrameLayout', None, T('tv_city_name')),
    'item_hourly_gift_foot': T(None, 'No more'),
    'item_live_comment_color': V('LinearLayout', None, V('View', 'view_color'), V('ImageView', 'iv_select'), T('tv_name')),
    'item_live_msg_default': V('FrameLayout', None, T('tv_msg_content')),
    'item_live_msg_noble': V('FrameLayout', None, T('tv_msg_content')),
    'item_my_title': V(CL, None, V('ImageView', 'iv_title'), V('ImageView', 'iv_wear'), T('tv_describe'), T('tv_remaining_time')),
    'item_permanent_address': V('LinearLayout', None, T('tv_city_name'), V('Button', 'btn_del')),
    'item_person_dialog_car': V('FrameLayout', None, V('ImageView', 'iv_car'), T('tv_invalid', 'Expired')),
    'item_pic_1': pics(1, [V('ImageView', 'iv_pay')]),
    'item_pic_2': pics(2, []),
    'item_pic_3': pics(3, []),
    'item_pic_4': pics(4, [T('tv_pic_size')]),
    'item_prize': V('LinearLayout', None, V('ImageView', 'iv_prize_icon'), T('tv_prize_name')),
    'item_prop_gift_show': V(CL, None, V('ImageView', 'iv_bg'), V('com.brimevex.dese.widget.MySkinHeadImageView', 'iv_head'), T('tv_name'),
                             T('tv_gift_name'), V('com.brimevex.dese.widget.MagicTextView', 'tv_gift_count'), T('tv_addition'),
                             V('com.brimevex.dese.view.LevelView', 'view_level'), V('com.brimevex.dese.view.MySVGAImageView', 'iv_svg')),
    'item_report_user_label': V('LinearLayout', None, T('tv_name'), V('ImageView', 'iv_select_tag')),
    'item_sel_bank': V('FrameLayout', None, V('View', 'v_item_bg', android__layout_height='match_parent'),
                       V('LinearLayout', None, T('tv_name'), T('tv_idcard'), T('tv_phone'), T('tv_account'), T('tv_create_time'), T('tv_del', 'Delete'))),
    'item_title': V('LinearLayout', None, V('ImageView', 'iv_icon')),
    'item_unlock_tips_layout': T(None, 'Send gifts to unlock this ranking'),
    'layout_calendar_month_title': V('FrameLayout', None, T('tv_month_title')),
    'layout_city_header': V('LinearLayout', None, V('LinearLayout', 'll_location_city', V('TextView', 'tv_location_city', android__drawableLeft='@drawable/homepage_icon_same_city_anchor')), T('tv_area'), V(RV, 'rv_hot_city')),
    'layout_empty_view': T(None, 'No data'),
    'pick_area_view': V('LinearLayout', None, V('com.google.android.material.tabs.TabLayout', 'tab_layout'),
                        V('com.brimevex.dese.view.TimelineLayout', 'timeline_layout'), V('LinearLayout', 'lin_city_heand'),
                        V('FrameLayout', None, V(RV, 'rv_area'), V(RV, 'rv_city_area'),
                          V('com.brimevex.dese.view.SlideBar', 'slide', android__layout_gravity='end'))),
    'queue_flop_poker_anim': V(CL, 'cl_poker', V('ImageView', 'iv_poker_back'), V('ImageView', 'iv_poker_front'), T('tv_title')),
    'rb_gift_name': T(None, None, 'RadioButton'),
    'text_view': T(None),
    'tl_adapter_item_privacy_list': V('LinearLayout', None, V('ImageView', 'iv_head'), T('tv_name'),
                                      V('pl.droidsonroids.gif.GifImageView', 'GifImageView'), T('tv_remove', 'Remove')),
}
ALIAS = {'view_media_vr_view_narrow': 'view_media_ctrl_view_narrow'}


def manual_layout(name, spec):
    def build(n, parent):
        kids = getattr(n, 'kids0', [])
        n.kids0 = []
        for k in kids:
            build(k, n)
        place(n, kids)
    root = spec
    build(root, None)
    base = root_size(name)
    base.update({k: v for k, v in root.attrs.items() if k not in base})
    root.attrs = base
    return Layout(name, root)

# attributes the code relies on: (layout, id) -> attrs
GIF = '@mipmap/gif_live_ing'
ATTRS = {
    ('include_personal_top_data', 'iv_voice_icon'): {'android:background': '@drawable/anim_ware_gift_load'},
    ('activity_lock', 'iv_fingerprint'): {'android:src': '@drawable/anim_ware_gift_load'},
    ('item_my_task_default', 'btn_task'): {'android:background': '@drawable/shape_corners10_solid_ff6600'},
    ('activity_main', 'tab_center'): {'app:tivText': 'Release', 'app:tivIconNormal': '#FF9E9E9E', 'app:tivIconSelect': '#FFFF7E4B', '_order': '2'},
}
TAB = 'com.brimevex.dese.widget.TabItemView'
# the release screens' title bar (found by id, not bound)
for _l in ('activity_release_square', 'dese_activity_vr_release'):
    EXTRA[_l] = [(None, 'RelativeLayout', 'rl_back', {'_order': '-1'}), (None, 'TextView', 'tv_title', {'_order': '-1'}),
                 (None, 'TextView', 'tv_release', {'_order': '-1'})]
EXTRA['activity_main'] = [('tab_group', TAB, None, {'app:tivText': t, 'app:tivIconNormal': '#FF9E9E9E', 'app:tivIconSelect': '#FFFF7E4B',
                                                     'android:layout_weight': '1', 'android:layout_width': '0dp', '_order': o})
                          for t, o in (('Home', '0'), ('Find', '1'), ('Live', '3'), ('Me', '4'))]
ATTRS[('activity_main', 'tab_center')].update({'android:layout_weight': '1', 'android:layout_width': '0dp', 'android:layout_height': '56dp'})
for _e in EXTRA['activity_main']:
    _e[3]['android:layout_height'] = '56dp'
# the treasure detail's bottom bar is its one button: onViewClick acts on the detail's state, not on a view id
ATTRS[('activity_treasure_detail', 'cl_bottom')] = {'android:onClick': 'onViewClick'}
# ManageBaseActivity sets ConstraintLayout margins on these views: they sit in one ConstraintLayout
for _l, _ids in (('activity_manage_live', ['iv_cover', 'iv_delete_cover', 'view_line_2', 'view_line_desc_img']
                  + ['iv_%s_%d' % (k, i) for k in ('desc', 'delete_desc') for i in range(1, 10)]),
                 ('activity_manage_personal', ['iv_head', 'iv_delete_head', 'view_line_1', 'view_line_2']
                  + ['iv_%shome_page_bg_%d' % (k, i) for k in ('', 'delete_') for i in (1, 2, 3)])):
    EXTRA[_l] = [(None, 'androidx.constraintlayout.widget.ConstraintLayout', 'cl_margins', {})]
    NEST[_l] = {i: 'cl_margins' for i in _ids}
# the exam's submit stays off until every choice question is answered right (AnchorExamActivity)
ATTRS[('item_anchor_exam_footer', 'tv_submit')] = {'android:enabled': 'false'}
ATTRS[('activity_main', 'flFragment')] = {'android:layout_height': 'match_parent', 'android:layout_above': '@+id/tab_group'}
ATTRS[('activity_main', 'tab_group')] = {'android:layout_below': None, 'android:layout_alignParentBottom': 'true'}
ATTRS[('activity_main', 'upload_progress')] = {'android:layout_below': None, 'android:layout_above': '@+id/tab_group'}
# overlays the watch screens show only while a trial runs or payment is due (the code sets them VISIBLE then)
for _l, _ids in (('activity_live_audience', ('progress_bar',)), ('include_replay_full', ('cl_count_down_full',)),
                 ('incluse_vr_video_full', ('cl_count_down_full',)), ('include_replay_narrow', ('cl_count_down_narrow', 'cl_narrow_dialog')),
                 ('incluse_vr_video_narrow', ('cl_count_down_narrow', 'cl_narrow_dialog'))):
    for _id in _ids:
        ATTRS[(_l, _id)] = {'android:visibility': 'gone'}
# the horn bar's icons: a fixed size, the bar scrolls text in the width left beside them
for _id in ('iv_icon_cool', 'iv_icon_general'):
    ATTRS[('view_live_horn_msg', _id)] = {'android:layout_width': '24dp', 'android:layout_height': '24dp'}
# reward amounts are read back as numbers (RewardDailog), the first one preselected
for _i, _g in enumerate(('10', '50', '100')):
    ATTRS[('rewar_dialog', 'rb%d' % (_i + 1))] = {'android:text': _g, 'android:checked': 'true' if _i == 0 else 'false'}
# account screens: the dial code starts at +86; the bind screen starts in phone mode (its code reads the group's visibility)
for _l, _id in (('activity_login', 'tv_country_code'), ('activity_verify', 'tv_country_code'), ('activity_retrieve_bind', 'tv_oen_no')):
    ATTRS[(_l, _id)] = {'android:text': '+86'}
for _l, _id in (('activity_retrieve_bind', 'group_email_input'), ('activity_login', 'cl_code_image'), ('activity_login', 'cl_code_sms'),
                ('activity_login', 'cl_mail_or_id'), ('activity_login', 'tv_auto_register_tips')):  # login starts in phone + password mode
    ATTRS.setdefault((_l, _id), {})['android:visibility'] = 'gone'
ATTRS[('dese_fragment_me_changetranslate', 'btn_confirm')] = {'android:onClick': 'onViewClick'}  # its onViewClick takes any click
ATTRS[('activity_report_user', 'tv_submit')] = {'android:onClick': 'onViewClick'}  # its onViewClick takes any click: submit
for _id in ('btn_percent', 'btn_division', 'btn_multiply', 'btn_push', 'btn_minus', 'btn_point'):  # onViewClick's default branch
    ATTRS[('activity_calculate', _id)] = {'android:onClick': 'onViewClick'}
# the find filter dialog stacks its option rows (FindFilterDialog adds them full width)
ATTRS[('dialog_find_filter', 'll_option')] = {'android:orientation': 'vertical'}


# ---------------------------------------------------------------- classes: layouts, onViewClick
def method_body(s, start):
    i = s.index('{', start)
    d = 0
    for j in range(i, len(s)):
        if s[j] == '{':
            d += 1
        elif s[j] == '}':
            d -= 1
            if d == 0:
                return s[i:j + 1]
    return s[i:]


CLASSES = {}
for p, s in NONDB.items():
    name = os.path.basename(p)[:-5]
    m = re.search(r'\bclass ' + name + r'\b\s*(?:<[^{]*?>)?\s*(?:extends\s+([\w.]+)\s*(<[^{]*?>)?)?', s)
    if not m:
        continue
    sup = (m.group(1) or '').split('.')[-1]
    lays = set()
    for bn in re.findall(r'(\w+Binding)\b', m.group(2) or ''):
        if bn in BINDINGS:
            lays.add(BINDINGS[bn]['layout'])
    mm = re.search(r'setViewBinding\([^)]*\)\s*\{', s)
    if mm:
        for bn in re.findall(r'(\w+Binding)\.inflate', method_body(s, mm.start())):
            if bn in BINDINGS:
                lays.add(BINDINGS[bn]['layout'])
    mm = re.search(r'int getContentLayoutId\(\)\s*\{', s)
    if mm:
        lays |= set(re.findall(r'R\.layout\.(\w+)', method_body(s, mm.start())))
    clicks = set()
    mm = re.search(r'public void onViewClick\((?:final )?View \w+\)\s*\{', s)
    if mm:
        clicks = set(re.findall(r'R\.id\.(\w+)', method_body(s, mm.start())))
    oclicks = set()
    if re.search(r'\bclass ' + name + r'\b[^{]*\bimplements\b[^{]*\bOnClickListener\b', s):
        for mm in re.finditer(r'public void onClick\((?:final )?View \w+\)\s*\{', s):
            oclicks |= set(re.findall(r'R\.id\.(\w+)', method_body(s, mm.start())))
    CLASSES[name] = dict(file=p, sup=sup, layouts=lays, clicks=clicks, oclicks=oclicks)


def subclasses(name):
    out = [name]
    for c, i in CLASSES.items():
        if i['sup'] == name:
            out += subclasses(c)
    return out


def with_includes(names, seen=None):
    seen = set() if seen is None else seen
    for n in names:
        if n in seen or n not in LAYOUTS:
            continue
        seen.add(n)
        incs = [x.attrs['layout'][8:] for x in LAYOUTS[n].root.walk() if x.tag == 'include']
        with_includes(incs, seen)
    return seen


def class_layouts(name):
    lays = set()
    for c in subclasses(name):
        lays |= CLASSES[c]['layouts']
    return with_includes(lays)


# layouts of custom views whose unwired views the class's onViewClick handles
CLICK_LAYOUTS = {'VrPlayerBaseActivtiy': ['view_media_vr_view_full', 'view_media_vr_view_narrow']}


def add_onclicks():
    for c, i in sorted(CLASSES.items()):
        if not i['clicks']:
            continue
        lays = class_layouts(c) | with_includes(CLICK_LAYOUTS.get(c, []))
        k = i['sup']
        while k in CLASSES:  # a subclass's onViewClick also serves the layouts its base classes inflate
            lays |= with_includes(CLASSES[k]['layouts'])
            k = CLASSES[k]['sup']
        for rid in sorted(i['clicks']):
            hit = False
            for l in sorted(lays):
                n = LAYOUTS[l].find(rid)
                if not n:
                    continue
                hit = True
                if n.tag == 'include':
                    n = LAYOUTS[n.attrs['layout'][8:]].root
                n.attrs['android:onClick'] = 'onViewClick'
            if not hit and lays:
                warn('onViewClick id not in layouts of', c, rid, sorted(lays)[:4])
    # activities that implement View.OnClickListener get their onClick ids wired from the layout
    for c, i in sorted(CLASSES.items()):
        k = c
        while k in CLASSES and not k.endswith('Activity'):
            k = CLASSES[k]['sup']
        if not i['oclicks'] or not k.endswith('Activity'):
            continue
        for l in sorted(class_layouts(c)):
            for rid in sorted(i['oclicks']):
                n = LAYOUTS[l].find(rid)
                if n and n.tag != 'include' and 'android:onClick' not in n.attrs:
                    n.attrs['android:onClick'] = 'onClick'


CLICKED = set(re.findall(r'(\w+)\s*\.setOnClickListener\(', ''.join(NONDB.values())))


def add_labels():
    """A container that is a tap target with nothing of its own gets a label from its name."""
    for b in BINDINGS.values():
        if b['layout'] in OLD_STYLE:
            continue
        for v in b['views']:
            n = LAYOUTS[b['layout']].find(v['id'])
            if n is None or not holder(n) or (b['layout'], n.id) in CLONED or n is LAYOUTS[b['layout']].root or any(isa(x.typ, 'TextView') for x in n.walk()):
                continue
            if n.attrs.get('android:onClick') or v['var'] in CLICKED:
                t = ' '.join(toks(n.id))
                label = N('TextView', attrs={'android:text': t[:1].upper() + t[1:], 'android:padding': '8dp'})
                size_attrs(label, n)
                host, last = n, None
                while host.kids and not host.kids[-1].id and host.kids[-1].tag == 'LinearLayout':
                    host = host.kids[-1]  # the column a stacking container holds
                for k in host.kids:
                    if k.id and not helper(k):
                        last = k.id
                if isa(host.typ, 'ConstraintLayout'):
                    label.attrs['app:layout_constraintTop_toBottomOf' if last else 'app:layout_constraintTop_toTopOf'] = idref(last) if last else 'parent'
                elif isa(host.typ, 'RelativeLayout') and last:
                    label.attrs['android:layout_below'] = idref(last)
                elif host.typ in STACKS and host.kids:
                    label.attrs['android:layout_gravity'] = 'end'
                host.kids.append(label)


def includers(layout, seen=None):
    """Binding classes of the layout and of the layouts that include it."""
    seen = set() if seen is None else seen
    for b in BINDINGS.values():
        if b['layout'] == layout and b['cls'] not in seen:
            seen.add(b['cls'])
            for o in BINDINGS.values():
                if any(v['inc'] == b['cls'] for v in o['views']):
                    includers(o['layout'], seen)
    return seen


def set_start_visibility():
    """A view the code only ever makes VISIBLE starts gone; one it only ever hides starts visible."""
    for b in BINDINGS.values():
        users = includers(b['layout'])
        text = ''.join(s for s in NONDB.values() if any(re.search(r'\b%s\b' % c, s) for c in users))
        for v in b['views']:
            args = [re.sub(r'\s+', '', a) for a in re.findall(r'\.%s\s*\.setVisibility\((.*?)\)\s*;' % v['var'], text)]
            n = LAYOUTS[b['layout']].find(v['id'])
            if not args or n is None or n is LAYOUTS[b['layout']].root:
                continue
            if all(a in ('View.VISIBLE', 'VISIBLE') for a in args):
                n.attrs['android:visibility'] = 'gone'
            elif all(a in ('View.GONE', 'GONE', 'View.INVISIBLE', 'INVISIBLE') for a in args):
                n.attrs.pop('android:visibility', None)


LOOKUP = re.compile(r'\b(findViewById|getView|setText|setGone|setVisible|setImageResource|setTextColor|setBackgroundRes|'
                    r'setBackgroundColor|addOnClickListener|check|loadRootFragment|loadMultipleRootFragment|add|replace|'
                    r'connect|constrainPercentWidth|setDimensionRatio)\(\s*(?:[\w.]*\s*,\s*)?(?:com\.cc\.weblib\.)?R\.id\.(\w+)')
# adapters that get their item layout from elsewhere
ADAPTER_LAYOUTS = {
    'DiaryPunchAdpter': ['item_diary_punch'], 'BankListAdpate': ['item_sel_bank'], 'PickAreaAdapter': ['item_area', 'item_hot_city'],
    'LiveHotTyrantRankAdpate': ['item_hot_tyrant_gift_rank'], 'LiveGiftRankAdpate': ['item_hot_tyrant_gift_rank'],
    'UserDiaryHomeListAdapter': ['item_diay_user_home', 'item_pic_1', 'item_pic_2', 'item_pic_3', 'item_pic_4'],
    'MyRecordActivity': ['activity_my_record', 'item_my_record'], 'WareBasePropDialog': ['item_prop'],
    'TreasureDetailActivity': ['activity_treasure_detail', 'item_treasure_detail_base_under_way'],
    'MyTreasureFragment': ['item_treasure_under_way'], 'SoonUnveiledFragment': ['item_treasure_under_way'],
    'ChatActivity': [], 'BasePrActivity': [], 'BaseProgressFragment': [], 'BaseNestedProgressFragment': [],
}


def check_lookups():
    for p, s in sorted(NONDB.items()):
        ids = set((m.group(1), m.group(2)) for m in LOOKUP.finditer(s))
        if not ids:
            continue
        name = os.path.basename(p)[:-5]
        if name in ADAPTER_LAYOUTS:
            lays = with_includes(ADAPTER_LAYOUTS[name])
        else:
            lays = set(re.findall(r'R\.layout\.(\w+)', s))
            for bn in set(re.findall(r'\b(\w+Binding)\b', s)):
                if bn in BINDINGS:
                    lays.add(BINDINGS[bn]['layout'])
            if name in CLASSES:
                lays |= class_layouts(name)
            lays = with_includes(lays)
        if name in ADAPTER_LAYOUTS and not ADAPTER_LAYOUTS[name]:
            continue
        for meth, rid in sorted(ids):
            if not any(LAYOUTS[l].find(rid) for l in lays if l in LAYOUTS):
                warn('lookup', name, meth, rid, 'not in', sorted(lays)[:5])


def build_layouts():
    for b in BINDINGS.values():
        LAYOUTS[b['layout']] = binding_layout(b)
    for name, spec in MANUAL.items():
        LAYOUTS[name] = manual_layout(name, spec)
        if name.startswith('guide_'):
            for n in LAYOUTS[name].root.walk():
                if 'android:text' in n.attrs:
                    n.attrs['android:textColor'] = '#FFFFFF'
    for a, src in ALIAS.items():
        LAYOUTS[a] = binding_layout(BLAYOUT[src], a)
    for l in REFS.get('layout', {}):
        if l not in LAYOUTS:
            warn('layout missing', l)
    for (l, rid) in ATTRS:
        if l not in LAYOUTS or not LAYOUTS[l].find(rid):
            warn('ATTRS target missing', l, rid)
    for l, d in NEST.items():
        for c, pr in d.items():
            if l not in LAYOUTS or not LAYOUTS[l].find(c) or not LAYOUTS[l].find(pr):
                warn('NEST target missing', l, c, pr)
    add_onclicks()
    add_labels()
    set_start_visibility()
    check_lookups()


def write(path, text, mode='w'):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, mode) as f:
        f.write(text)


def write_layouts():
    d = RES + '/layout'
    shutil.rmtree(d, ignore_errors=True)
    for name, l in sorted(LAYOUTS.items()):
        write('%s/%s.xml' % (d, name), layout_xml(l))




# ---------------------------------------------------------------- values
def values_xml(body):
    return '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n'


def write_ids():
    defined = set()
    for l in LAYOUTS.values():
        for n in l.root.walk():
            if n.id:
                defined.add(n.id)
    names = sorted(set(REFS.get('id', {})) - defined)
    write(RES + '/values/ids.xml', values_xml(''.join('    <item name="%s" type="id" />\n' % n for n in names)))
    return len(names)


INTS = {'int', 'long', 'short', 'byte', 'Integer', 'Long', 'Short'}
FLOATS = {'float', 'double', 'Float', 'Double'}
# call sites whose argument types the survey could not see (checked by hand)
FMT_FIX = {'with_int_text94': 'd', 'with_int_text95': 'ddd', 'with_string_text4': 's', 'with_int_text50': 'd',
           'upload_fail': 's', 'toast230': 's', 'with_string_text93': 's', 'with_string_text96': 's',
           'with_int_text67': 'd', 'with_int_text78': 'd', 'with_float_text1': 'f'}
ZODIAC = ['Capricorn', 'Aquarius', 'Pisces', 'Aries', 'Taurus', 'Gemini', 'Cancer', 'Leo', 'Virgo', 'Libra', 'Scorpio', 'Sagittarius']
STRING_FIX = {'colon': ':', 'calendar7': 'MMMM yyyy', 'hours': ' h ', 'minute': ' min ', 'second': ' s', 'live_hour': ' h ',
              'live_minute': ' min', 'app_name': 'App'}
for _i, _z in enumerate(ZODIAC):
    STRING_FIX['constellation_%02d' % (_i + 1)] = _z


def format_specs():
    specs = {}
    text = open(GAPS).read()
    sec = text[text.index('### String resources used with format arguments'):]
    sec = sec[:sec.index('\n## ')]
    for line in sec.splitlines():
        m = re.match(r'- (\w+): (.*?) \| (?:getString|String\.format)', line)
        if not m:
            continue
        name, sites = m.group(1), m.group(2)
        sigs = [s.strip() for s in re.findall(r'\(([^()]*)\) x\d+', sites)]
        counts = set(len(s.split(',')) if s else 0 for s in sigs)
        if name in FMT_FIX:
            specs[name] = FMT_FIX[name]
            continue
        if len(counts) != 1:
            warn('format arg counts differ', name, sigs)
        n = max(counts)
        out = ''
        for i in range(n):
            ts = set(s.split(',')[i].strip() for s in sigs if len(s.split(',')) > i)
            out += 'd' if ts <= INTS else 'f' if ts <= FLOATS else 's'
        specs[name] = out
    return specs


def string_text(name, fmt=''):
    if name in STRING_FIX:
        t = STRING_FIX[name]
    else:
        t = words(re.sub(r'(?<=[a-z])(?=\d)', ' ', name), strip=False)
    if fmt:
        ph = []
        for i, c in enumerate(fmt):
            ph.append('%%%d$%s' % (i + 1, '.1f' if c == 'f' else c))
        t = t + ': ' + ' '.join(ph)
    return t.replace('\\', '\\\\').replace("'", "\\'").replace('"', '\\"').replace('&', '&amp;').replace('<', '&lt;')


def write_strings():
    specs = format_specs()
    names = sorted(REFS.get('string', {}))
    for n in specs:
        if n not in REFS.get('string', {}):
            warn('format string not used', n)
    body = ''.join('    <string name="%s">%s</string>\n' % (n, string_text(n, specs.get(n, ''))) for n in names)
    write(RES + '/values/strings.xml', values_xml(body))
    return len(names), len([n for n in names if n in specs])


COLOR_FIX = {'agreement': '#FF4A739B', 'transparent': '#00000000', 'transparent_70': '#B3000000', 'white': '#FFFFFFFF',
             'color_black_ff666666': '#FF666666'}


def write_values():
    body = ''
    for n in sorted(REFS.get('color', {})):
        c = COLOR_FIX.get(n)
        if not c:
            m = re.search(r'([0-9a-fA-F]{6})$', n)
            c = '#FF' + m.group(1).upper() if m else '#FF888888'
        body += '    <color name="%s">%s</color>\n' % (n, c)
    write(RES + '/values/colors.xml', values_xml(body))
    body = ''.join('    <dimen name="%s">%sdp</dimen>\n' % (n, n[1:]) for n in sorted(REFS.get('dimen', {})))
    write(RES + '/values/dimens.xml', values_xml(body))
    arrays = {'constellation': '    <string-array name="constellation">\n' +
              ''.join('        <item>@string/constellation_%02d</item>\n' % i for i in range(1, 13)) + '    </string-array>\n'}
    for n in REFS.get('array', {}):
        if n not in arrays:
            warn('array without content', n)
    write(RES + '/values/arrays.xml', values_xml(''.join(arrays[n] for n in sorted(arrays))))
    write_styles()
    write_attrs()


def style(name, parent=None, items=()):
    p = ' parent="%s"' % parent if parent else ''
    if not items:
        return '    <style name="%s"%s />\n' % (name, p)
    return '    <style name="%s"%s>\n%s    </style>\n' % (name, p, ''.join('        <item name="%s">%s</item>\n' % i for i in items))


def anim_style(name, enter, exit):
    return style(name, None, (('android:windowEnterAnimation', '@anim/' + enter), ('android:windowExitAnimation', '@anim/' + exit)))


def write_styles():
    dialog = (('windowNoTitle', 'true'), ('android:windowNoTitle', 'true'), ('android:windowBackground', '@android:color/transparent'),
              ('android:backgroundDimEnabled', 'true'))
    body = (style('AppTheme', 'Theme.AppCompat.Light.DarkActionBar')
            + style('AppTheme_NoActionBar', 'Theme.AppCompat.Light.NoActionBar')
            + style('default_dialog_style', 'Theme.AppCompat.Light.Dialog', dialog)
            + style('dialog_style', 'default_dialog_style')
            + style('transparent_dialog_style', 'default_dialog_style', (('android:backgroundDimEnabled', 'false'),))
            + style('Dialog_FullScreen', 'default_dialog_style', (('android:windowIsFloating', 'false'),))
            + anim_style('bottom_dialog_anim', 'live_up_enter', 'live_down_exit')
            + anim_style('dialog_multi_choose_animation', 'live_up_enter', 'live_down_exit')
            + anim_style('popup_git_animation', 'live_up_enter', 'live_down_exit')
            + anim_style('dialog_ios_tips_animation', 'fade_in', 'fade_out')
            + anim_style('login_dialog_anim', 'score_business_query_in', 'fade_out')
            + anim_style('notification_anim_view', 'live_down_enter', 'live_up_exit'))
    have = set(re.findall(r'name="(\w+)"', body))
    for n in REFS.get('style', {}):
        if n not in have:
            warn('style missing', n)
    write(RES + '/values/styles.xml', values_xml(body))


# declare-styleables the custom views read by raw index; the build numbers attrs alphabetically,
# so each list is in alphabetical order and index i is the attr the code reads at i
STYLEABLES = {
    'LevelView': [('lvLevel', 'integer')],
    'MaxHeightView': [('mhvHeightRatio', 'float'), ('mhvMaxHeight', 'dimension')],
    'MaxHeightScrollView': [('mhsMaxHeight', 'dimension')],
    'MySkinImageView': [('msiPressAlpha', 'integer'), ('msiPressColor', 'color'), ('msiSizeHead', 'dimension'), ('msiSizeSkin', 'dimension')],
    'MyTabLayout': [('mtlDefaultBold', 'boolean'), ('mtlDefaultTextSize', 'dimension'), ('mtlSelectBold', 'boolean'),
                    ('mtlSelectTextSize', 'dimension')],
    'MyTextView': [('mtvDrawable%sSize' % s, 'dimension') for s in ('Bottom', 'End', 'Left', 'Right', 'Start', 'Top')],
    'PointProgressBar': [('ppbCircleColor', 'color'), ('ppbLineWidth', 'dimension'), ('ppbMargin', 'dimension'),
                         ('ppbPicture', 'reference'), ('ppbProgress', 'integer'), ('ppbProgressMax', 'integer'), ('ppbText', 'string'),
                         ('ppbTextColor', 'color'), ('ppbTextSize', 'dimension'), ('ppbType', 'integer'), ('ppbUnreachedColor', 'color'),
                         ('ppbWaypointCount', 'integer')],
    'StretchTextView': [('stvMaxLine', 'integer'), ('stvSuffixColor', 'color'), ('stvSuffixImgClose', 'reference'),
                        ('stvSuffixImgOpen', 'reference'), ('stvSuffixTextClose', 'string'), ('stvSuffixTextOpen', 'string')],
    'TabItemView': [('tivIconNormal', 'reference|color'), ('tivIconSelect', 'reference|color'), ('tivText', 'string')],
}


def write_attrs():
    body = ''
    for name in sorted(STYLEABLES):
        attrs = STYLEABLES[name]
        assert [a for a, f in attrs] == sorted(a for a, f in attrs), name
        body += '    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (
            name, ''.join('        <attr name="%s" format="%s" />\n' % a for a in attrs))
    for n in REFS.get('styleable', {}):
        if n not in STYLEABLES and n != 'TabLayout':
            warn('styleable missing', n)
    write(RES + '/values/attrs.xml', values_xml(body))


ANIMS = {
    'anim_rotate': '<rotate xmlns:android="%s" android:duration="2000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" android:pivotY="50%%" android:repeatCount="infinite" android:interpolator="@android:anim/linear_interpolator" />',
    'dialog_red_packet_drop_open': '<scale xmlns:android="%s" android:duration="300" android:fromXScale="1" android:toXScale="0" android:fromYScale="1" android:toYScale="1" android:pivotX="50%%" android:repeatCount="1" android:repeatMode="reverse" />',
    'fade_in': '<alpha xmlns:android="%s" android:duration="300" android:fromAlpha="0" android:toAlpha="1" />',
    'fade_out': '<alpha xmlns:android="%s" android:duration="300" android:fromAlpha="1" android:toAlpha="0" />',
    'flop_animation': '<scale xmlns:android="%s" android:duration="300" android:fromXScale="0" android:toXScale="1" android:fromYScale="1" android:toYScale="1" android:pivotX="50%%" />',
    'live_down_enter': '<translate xmlns:android="%s" android:duration="300" android:fromYDelta="-100%%" android:toYDelta="0" />',
    'live_down_exit': '<translate xmlns:android="%s" android:duration="300" android:fromYDelta="0" android:toYDelta="100%%" />',
    'live_up_enter': '<translate xmlns:android="%s" android:duration="300" android:fromYDelta="100%%" android:toYDelta="0" />',
    'live_up_exit': '<translate xmlns:android="%s" android:duration="300" android:fromYDelta="0" android:toYDelta="-100%%" />',
    'live_hot_rank_change': '<scale xmlns:android="%s" android:duration="400" android:fromXScale="1" android:toXScale="1.3" android:fromYScale="1" android:toYScale="1.3" android:pivotX="50%%" android:pivotY="50%%" android:repeatCount="1" android:repeatMode="reverse" />',
    'score_business_query_in': '<translate xmlns:android="%s" android:duration="400" android:fromYDelta="-100%%" android:toYDelta="0" android:interpolator="@android:anim/decelerate_interpolator" />',
    'shake': '<translate xmlns:android="%s" android:duration="60" android:fromXDelta="-10" android:toXDelta="10" android:repeatCount="5" android:repeatMode="reverse" />',
}


def write_anims():
    d = RES + '/anim'
    shutil.rmtree(d, ignore_errors=True)
    for n in REFS.get('anim', {}):
        if n not in ANIMS:
            warn('anim missing', n)
    for n, x in ANIMS.items():
        write('%s/%s.xml' % (d, n), '<?xml version="1.0" encoding="utf-8"?>\n' + x % A + '\n')


def write_raw():
    d = RES + '/raw'
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    for n in REFS.get('raw', {}):
        w = wave.open('%s/%s.wav' % (d, n), 'wb')
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(8000)
        w.writeframes(bytes(int(128 + 60 * math.sin(i * 2 * math.pi * 880 / 8000)) for i in range(1200)))
        w.close()


# ---------------------------------------------------------------- assets
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSansMono-Bold.ttf'


def write_assets():
    """Fonts the code loads from assets (Typeface.createFromAsset): a copy of a free system font (DejaVu) for each."""
    for n in sorted(set(re.findall(r'"(fonts/[^"]+)"', ''.join(NONDB.values())))):
        p = MAIN + '/src/main/assets/' + n
        if not os.path.exists(p) and os.path.exists(FONT):
            os.makedirs(os.path.dirname(p), exist_ok=True)
            shutil.copyfile(FONT, p)


# ---------------------------------------------------------------- art
def png(w, h, rgba):
    raw = b''.join(b'\x00' + bytes(rgba) * w for _ in range(h))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')


def lzw(pixels, mincode=2):
    clear, end = 1 << mincode, (1 << mincode) + 1
    out, acc, nbits = bytearray(), 0, 0
    size, nxt, table = mincode + 1, end + 1, {(i,): i for i in range(1 << mincode)}

    def emit(c):
        nonlocal acc, nbits
        acc |= c << nbits
        nbits += size
        while nbits >= 8:
            out.append(acc & 0xff)
            acc >>= 8
            nbits -= 8
    emit(clear)
    cur = (pixels[0],)
    for p in pixels[1:]:
        if cur + (p,) in table:
            cur += (p,)
            continue
        emit(table[cur])
        if nxt < 4096:
            table[cur + (p,)] = nxt
            nxt += 1
            if nxt > (1 << size) and size < 12:
                size += 1
        cur = (p,)
    emit(table[cur])
    emit(end)
    if nbits:
        out.append(acc & 0xff)
    return bytes(out)


def gif(w, h, colors):
    """Animated GIF, one solid frame per colour."""
    pal = b''.join(bytes(c[:3]) for c in colors) + b'\x00\x00\x00' * (4 - len(colors))
    data = b'GIF89a' + struct.pack('<HHBBB', w, h, 0xF1, 0, 0) + pal
    data += b'\x21\xff\x0bNETSCAPE2.0\x03\x01\x00\x00\x00'
    for i in range(len(colors)):
        data += b'\x21\xf9\x04\x04' + struct.pack('<H', 30) + b'\x00\x00'
        data += b'\x2c' + struct.pack('<HHHHB', 0, 0, w, h, 0)
        img = lzw([i] * (w * h))
        data += b'\x02' + b''.join(bytes([len(img[j:j + 255])]) + img[j:j + 255] for j in range(0, len(img), 255)) + b'\x00'
    return data + b'\x3b'


ON = re.compile(r'(?:^|_)(select|selected|sel|se|xz|xuanzhong|on|open|enable|has|yes|show|pree|press|checked|use|win|receive|'
                r'positive|good|host|shoucangpree|shoucang02|icon_dengdai)(?:_|$|\d)')
OFF = re.compile(r'(?:^|_)(has_receive|not_select|unselect|not|nor|normal|off|close|disable|no|hidden|wxz|weixuanzhong|unuse|null|lose|'
                 r'overdue|bad|reverse|gray|hhost|shoucang|shoucang01)(?:_|$|\d)')
NAMED = {'black': '000000', 'white': 'FFFFFF', 'red': 'E53935', 'green': '43A047', 'gold': 'D4A017', 'silver': 'B0B7C0',
         'copper': 'B87333', 'while': 'EEEEEE', 'diamonds': '5BC0EB', 'platinum': 'A0B2C6'}


def state_of(name):
    if OFF.search(name):
        return 'off'
    if ON.search(name):
        return 'on'
    return None


def hashed(name, light):
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    hue = (h % 360) / 360.0
    r, g, b = colorsys.hsv_to_rgb(hue, 0.22 if light else 0.6, 0.98 if light else 0.85)
    return '%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def art_spec(name):
    """(shape, fill ARGB hex, stroke hex or None, corner spec, divider)"""
    toks = name.split('_')
    fill, alpha, stroke, corners, shape = None, 'FF', None, None, 'rectangle'
    i = 0
    while i < len(toks):
        t = toks[i]
        nx = toks[i + 1] if i + 1 < len(toks) else ''
        m = re.fullmatch(r'(\d\d)?solid', t)
        if m and re.fullmatch(r'[0-9a-fA-F]{2}|[0-9a-fA-F]{6}', nx):
            fill = nx * 3 if len(nx) == 2 else nx
            if m.group(1):
                alpha = '%02X' % int(int(m.group(1)) * 255 / 100)
            i += 2
            continue
        if t.startswith('stroke') or t in ('line', 'border'):
            rgb = toks[i + 1:i + 4]
            if len(rgb) == 3 and all(x.isdigit() and int(x) < 256 for x in rgb):
                stroke = ''.join('%02X' % int(x) for x in rgb)
                i += 4
                continue
            if re.fullmatch(r'[0-9a-fA-F]{2,3}|[0-9a-fA-F]{6}', nx):
                stroke = {2: nx * 3, 3: ''.join(c * 2 for c in nx)}.get(len(nx), nx)
                i += 2
                continue
        if t == 'arrow' and re.fullmatch(r'[0-9a-fA-F]{2}|[0-9a-fA-F]{6}', nx):
            fill = nx * 3 if len(nx) == 2 else nx
        if re.fullmatch(r'[0-9a-fA-F]{6}', t):
            fill = fill or t
        m = re.fullmatch(r'corners(\d+)', t)
        if m:
            corners = [int(m.group(1)), nx if nx in ('top', 'bottom', 'lt', 'rt') else None]
        if t in ('oval', 'cicler', 'circle', 'head') or t.startswith('oval'):
            shape = 'oval'
        if t in NAMED and not fill:
            fill = NAMED[t]
        i += 1
    if stroke and not fill:
        alpha, fill = '00', 'FFFFFF'
    st = state_of(name)
    if not fill:
        if 'switch_open' in name:
            fill = '43A047'
        elif st == 'on':
            fill = 'FF7E4B'
        elif st == 'off':
            fill = 'C7C7C7'
        else:
            fill = hashed(name, any(w in name for w in ('bg', 'shape', 'layer', 'divider', 'place_holder', 'premium', 'item', 'btn')))
    return shape, alpha + fill.upper(), stroke and 'FF' + stroke.upper(), corners, 'divider' in name


def shape_xml(name, ns=True, state=None):
    shape, fill, stroke, corners, divider = art_spec(name)
    if state == 'off':
        fill = 'FFE6E6E6'
    elif state == 'on' and fill != art_spec(name + '_x')[1]:
        fill = 'FFFF7E4B'
    x = '<shape%s android:shape="%s"><solid android:color="#%s" />' % (' xmlns:android="%s"' % A if ns else '', shape, fill)
    if stroke:
        x += '<stroke android:width="1dp" android:color="#%s" />' % stroke
    if corners:
        r, part = corners
        if part is None:
            x += '<corners android:radius="%ddp" />' % r
        else:
            sides = {'top': ('topLeft', 'topRight'), 'bottom': ('bottomLeft', 'bottomRight'), 'lt': ('topLeft',), 'rt': ('topRight',)}[part]
            x += '<corners %s />' % ' '.join('android:%sRadius="%ddp"' % (s, r) for s in sides)
    x += '<size android:height="1dp" />' if divider else '<size android:width="24dp" android:height="24dp" />'
    return x + '</shape>'


def rgba(argb):
    return [int(argb[2:4], 16), int(argb[4:6], 16), int(argb[6:8], 16), int(argb[0:2], 16)]


def bitmap_names():
    """Drawables the code decodes as bitmaps."""
    out = set()
    for s in NONDB.values():
        for line in s.splitlines():
            if re.search(r'decodeResource|saveDrawableIdToFile|setResourceId|asBitmap\(\)\.load\(\s*R\.', line):
                out |= set(re.findall(r'R\.drawable\.(\w+)', line))
    return out


def gif_names():
    out = {GIF.split('/')[-1]}
    for s in NONDB.values():
        out |= set(re.findall(r'GifDrawable\([^;]*R\.mipmap\.(\w+)', s))
        out |= set(re.findall(r'loadGif\(\s*\w+\s*,\s*R\.(?:mipmap|drawable)\.(\w+)', s))
    return out


def write_art():
    dd, md = RES + '/drawable', RES + '/mipmap'
    for d in (dd, md):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    bitmaps, gifs = bitmap_names(), gif_names()
    counts = {}
    for n in sorted(REFS.get('drawable', {})):
        if n in bitmaps:
            open('%s/%s.png' % (dd, n), 'wb').write(png(24, 24, rgba(art_spec(n)[1])))
            kind = 'png'
        elif n.startswith('anim_'):
            frames = ''.join('<item android:duration="150">%s</item>' % shape_xml(n + str(i), False)
                             for i in range(3))
            write('%s/%s.xml' % (dd, n), '<?xml version="1.0" encoding="utf-8"?>\n<animation-list xmlns:android="%s" '
                  'android:oneshot="false">%s</animation-list>\n' % (A, frames))
            kind = 'animation-list'
        elif n.startswith('selector_'):
            items = ''.join('<item %s>%s</item>' % (st, shape_xml(n, False, 'on')) for st in
                            ('android:state_selected="true"', 'android:state_pressed="true"', 'android:state_checked="true"'))
            write('%s/%s.xml' % (dd, n), '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="%s">%s<item>%s</item></selector>\n'
                  % (A, items, shape_xml(n, False, 'off')))
            kind = 'selector'
        else:
            write('%s/%s.xml' % (dd, n), '<?xml version="1.0" encoding="utf-8"?>\n' + shape_xml(n) + '\n')
            kind = 'shape'
        counts['drawable ' + kind] = counts.get('drawable ' + kind, 0) + 1
    for n in sorted(REFS.get('mipmap', {})):
        c = rgba(art_spec(n)[1])
        m = re.fullmatch(r'level_(?:png_)?(\d+)', n)
        if m:
            r, g, b = colorsys.hsv_to_rgb((int(m.group(1)) * 7 % 360) / 360.0, 0.65, 0.9)
            c = [int(r * 255), int(g * 255), int(b * 255), 255]
        if n in gifs:
            open('%s/%s.gif' % (md, n), 'wb').write(gif(16, 16, [c, [255, 255, 255, 255], c[:3] + [255]]))
            kind = 'gif'
        else:
            open('%s/%s.png' % (md, n), 'wb').write(png(24, 24, c))
            kind = 'png'
        counts['mipmap ' + kind] = counts.get('mipmap ' + kind, 0) + 1
    for n in gifs:
        if n not in REFS.get('mipmap', {}) and n not in REFS.get('drawable', {}):
            warn('gif not a used mipmap', n)
    return counts


def main():
    build_layouts()
    write_layouts()
    nid = write_ids()
    write_values()
    write_anims()
    write_raw()
    write_assets()
    art = write_art()
    bad = verify_bindings()
    print('layouts %d (%d from Bindings), ids.xml %d, colours %d, dimens %d, styles %d, anims %d, raw %d'
          % (len(LAYOUTS), len(BINDINGS), nid, len(REFS.get('color', {})), len(REFS.get('dimen', {})),
             len(REFS.get('style', {})) + 1, len(ANIMS), len(REFS.get('raw', {}))))
    print('art:', ', '.join('%s %d' % kv for kv in sorted(art.items())))
    print('Bindings checked against the written layouts: %d, problems: %d' % (len(BINDINGS), bad))
    if WARN:
        print('notes:\n  ' + '\n  '.join(WARN))


def verify_bindings():
    """Reads the written layouts back and checks every Binding's lookups against them."""
    import xml.etree.ElementTree as ET
    AN = '{%s}' % A

    def load(name, inc_id=None):
        root = ET.parse('%s/layout/%s.xml' % (RES, name)).getroot()
        return expand(root, inc_id)

    def expand(el, inc_id=None):
        """(tag, id, kids) tree with includes resolved."""
        kids = []
        for c in el:
            if c.tag == 'include':
                sub = load(c.get('layout')[8:], c.get(AN + 'id'))
                kids += sub[2] if sub[0] == 'merge' else [sub]
            else:
                kids.append(expand(c))
        rid = inc_id or el.get(AN + 'id')
        return (el.tag, rid, kids)

    def find(t, rid):
        if t[1] and t[1].split('/')[-1] == rid.replace('android:', ''):
            return t
        for k in t[2]:
            r = find(k, rid)
            if r:
                return r
    bad = 0
    for b in BINDINGS.values():
        t = load(b['layout'])
        rt = b['root'].split('.')[-1]
        if t[0] != 'merge' and not isa(t[0].split('.')[-1], rt):
            warn('bind check: root', b['layout'], t[0], 'is not', rt)
            bad += 1
        for v in b['views']:
            n = find(t, v['id'])
            want = BINDINGS[v['inc']]['root'].split('.')[-1] if v['inc'] else v['type'].split('.')[-1]
            if not n:
                warn('bind check: missing', b['layout'], v['id'])
                bad += 1
            elif not isa(n[0].split('.')[-1], want) and want != 'View':
                warn('bind check: type', b['layout'], v['id'], n[0], 'is not', want)
                bad += 1
    return bad


if __name__ == '__main__':
    main()
