#!/usr/bin/env python3
"""Dev-only: rewrite README.md's "Files that stay out of the build" section from the pom's exclusion list."""
import os, re, subprocess
P = 'obnenia/deletedphotos/recover/deleted/message/'
excl = subprocess.run(['python3', os.path.join(os.path.dirname(os.path.abspath(__file__)), 'getexcl.py')], capture_output=True, text=True).stdout.split()
libs = set(l.strip() for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'not-knot.txt')))
uiview_b = set(l.strip() for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'libcopies.txt'))) if __import__('os').path.exists(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'libcopies.txt')) else set()
groups = {}
CRASH = {'ui/view/' + n for n in ('CancellableDecisionContinuation.kt', 'DataEncoder.kt', 'DispatchUtils.kt', 'JsonFormat.kt',
                                  'SerializerCache.kt', 'SuspendFlow.kt')}
def short(p): return p[len(P):] if p.startswith(P) else p
for p in excl:
    s = short(p)
    if s in CRASH: g = 'crash'
    elif s == 'ui/view/EmptyMarker.2.kt': g = 'dup'
    elif p in uiview_b: g = 'lib'
    elif s in ('ui/activity/ChatMsgActivity.kt', 'ui/activity/ChatMsgUpdate.kt', 'ui/activity/ChatMsgScrollListener.kt'): g = 'chatmsg'
    elif s == 'ui/view/NotificationMessageDetector2.kt': g = 'detector2'
    elif p in libs: g = 'unused'
    else: g = 'knot'
    groups.setdefault(g, []).append(s)
text = {
 'knot': "Screens and their helpers that do not compile yet. Every screen hangs on one knot: `BaseActivity` names "
         "`MainPlanBActivity`, `BaseFragment` names `HomeChatPlanBFragment`, the Application names `SplashActivity`, and "
         "from there the code reaches every other screen (chat list and detail, media, status, cleaner, tracking, "
         "keywords, the plan-A `MainActivity`, the ad code). Until all of them compile together none of them can be "
         "built, so they stay out as a whole; the open issues name what each still needs.",
 'lib': "Copies of library code (kotlinx coroutines and serialization, kotlin-reflect, ExoPlayer, Lottie, Tapjoy, "
        "AdColony, protobuf, PhotoView, generated id tables, ...) that nothing in the app uses "
        "(see ../shared/notes/uiview.md, section B); served packages hold the real classes. Each was compiled against "
        "the build: each of these refers to library internals that are not in the tree (unresolved `SerialDescriptor`, "
        "`KSerializer`, `TaskMode`, `JobState`, ..., or a file of this list), so it needs more than small mends. The "
        "copies that compile as they are, or once the app's own helpers have the overload they call, are built.",
 'crash': "Library copies on which the Kotlin compiler (2.0.21) itself fails (\"Shouldn't be here\" while analysing "
          "the file); nothing in the app uses them.",
 'dup': "`EmptyMarker.2.kt`: a second copy of `EmptyMarker.kt` (the same empty class, public there); one copy is built.",
 'chatmsg': "`ChatMsgActivity.kt` is another version of the chat detail screen (`ChatMsgActivity.2.kt` is the one the "
            "rest of the code calls); `ChatMsgUpdate.kt` and `ChatMsgScrollListener.kt` are fragments of that other "
            "version. Nothing calls them.",
 'detector2': "`NotificationMessageDetector2.kt`, an older notification parser written against entities and DAOs "
              "the app does not have; the service uses `NotificationMessageDetector` on every Android version.",
 'unused': "Code that nothing in the app calls and that needs more than small mends: library-style dispatchers "
           "(the app uses kotlinx's own), two data coroutines that need a missing DataSource2, and leftovers of other "
           "versions of a screen (ShouldSmoothMoveContinuation, VideoCoverClickListener, FunctionObserver3).",
}
out = ["## Files that stay out of the build", "",
       "The pom's one exclusion list (between `not built: begin` and `not built: end` in `pom.xml`) names these "
       f"files ({len(excl)} in all, paths below `src/main/java/{P}` unless they start with `com/`), grouped by reason.", ""]
for g in ('knot', 'chatmsg', 'detector2', 'unused', 'dup', 'crash', 'lib'):
    if g not in groups: continue
    out.append(f"### {text[g].split('.')[0]} ({len(groups[g])})" if False else f"- {text[g]}")
    out.append("")
    out.append("  " + ", ".join(f"`{x}`" for x in sorted(groups[g])))
    out.append("")
s = open('README.md').read()
a = s.index('## Files that stay out of the build')
b = s.find('\n## ', a + 5)
s = s[:a] + '\n'.join(out) + ('\n' + s[b + 1:] if b != -1 else '')
open('README.md', 'w').write(s)
print({g: len(v) for g, v in groups.items()})
