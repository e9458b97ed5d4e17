/*
 * Rewrites the res folders of unpacked Android libraries so that an older aapt, whose framework
 * resource list comes from a given framework-res.apk, can compile them, and writes the aapt
 * arguments that go with them. main first fills fw with the public framework names by running aapt
 * dump, then calls fixAar per library folder in sorted order. fixAar gathers that library's macros
 * and rewrites each XML file through fixValues or fixXml, copying other files unchanged. All of
 * these share fw, the compatAttrs set they fill, and the change counters, so loadFramework must
 * run before any rewriting, and compatAttrs is complete only after the last fixAar.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Makes the res/ folders of unpacked AARs compilable by aapt v1 (Debian's, linked against an older
 * framework-res.apk). Run with the JDK's source launcher:
 *   java AarResFix.java FRAMEWORK_RES_APK AAPT IN_DIR OUT_DIR [FRAMEWORK_API [EXTRA_PACKAGES...]]
 * IN_DIR holds one folder per unpacked AAR (res/, classes.jar, AndroidManifest.xml); OUT_DIR gets OUT_DIR/NAME/res
 * for each, OUT_DIR/_compat/res/values/compat_attrs.xml, and OUT_DIR/aapt.properties with aapt.lib.res
 * ("-S dir ...") and aapt.extra.packages (the AAR packages whose R class AAR code uses, plus EXTRA_PACKAGES).
 * What it changes in the res folders:
 *  - <id name="x"/>               -> <item type="id" name="x"/>
 *  - <macro name="m">v</macro>    -> removed; "@macro/m" in that AAR's XML replaced by v
 *  - <attr name="android:X" format=..> inside declare-styleable: format dropped (aapt v1 rejects redefinitions);
 *    duplicate attrs inside one declare-styleable dropped
 *  - android:X unknown to the framework (e.g. lStar, API 31) inside declare-styleable -> attr "android_X", so
 *    R.styleable.Foo_android_X still exists for library code; it is declared once in _compat
 *  - style items, attributes and value resources that name or reference framework resources that the
 *    framework-res.apk does not make public are dropped
 */
public class AarResFix {
    /**
     * Namespace URI of android: attributes in non-values XML; fixXml compares each attribute's
     * namespace against it.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Maps a framework resource type such as "attr" or "style" to the names the dump lists with
     * the public flag; filled once by loadFramework and read through known.
     */
    static final Map<String, Set<String>> fw = new HashMap<>();
    /**
     * Collects the renamed android_X attrs across every library; a TreeSet, so each name is
     * declared once in compat_attrs.xml, in sorted order.
     */
    static final Set<String> compatAttrs = new TreeSet<>();
    /**
     * Group 1 is @ or ?, group 2 the optional type and group 3 the name:
     * "?android:attr/colorAccent" gives ?, attr, colorAccent, while "?android:textColor" leaves
     * group 2 null; the optional + and * also admit "@+android:id/x" and "@*android:..." forms.
     */
    static final Pattern REF = Pattern.compile("([@?])\\+?\\*?android:(?:([a-zA-Z-]+)/)?([A-Za-z0-9_.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static int changes = 0;
    /**
     * Opened by main before any fixAar call; the style-item and xml-attr branches print to it
     * without a null check.
     */
    static PrintStream LOG;
    /**
     * Highest -vN folder qualifier kept; the optional fifth argument overrides it.
     */
    static int FW_API = 29;
    static final Map<String, Integer> stats = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        String fwApk = args[0], aapt = args[1];
        if (args.length > 4) FW_API = Integer.parseInt(args[4]);
        Path in = Paths.get(args[2]), out = Paths.get(args[3]);
        // Must come first, since every known check reads fw.
        loadFramework(aapt, fwApk);
        Files.createDirectories(out);
        // Autoflush is on, so lines already logged reach the file even if a later step throws.
        LOG = new PrintStream(Files.newOutputStream(out.resolve("AarResFix.log")), true, "UTF-8");
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(in)) {
            // Only subfolders holding a res/ directory count as libraries; the jar scan below
            // still walks the whole input tree.
            for (Path p : ds) if (Files.isDirectory(p.resolve("res"))) aars.add(p);
        }
        // Sorting fixes the processing order and the order of the -S arguments, since a
        // DirectoryStream gives no order.
        Collections.sort(aars);
        // The output keeps the folder name: IN_DIR/foo/res is written to OUT_DIR/foo/res.
        for (Path aar : aars) fixAar(aar.resolve("res"), out.resolve(aar.getFileName()).resolve("res"));
        Path compat = out.resolve("_compat/res/values");
        Files.createDirectories(compat);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The broad format union lets a renamed attr accept whatever value type a library gives
        // it.
        for (String a : compatAttrs)
            sb.append("    <attr name=\"").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
        sb.append("</resources>\n");
        Files.write(compat.resolve("compat_attrs.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
        // what aapt needs: "-S dir" for every rewritten res folder, and the packages to generate R classes for
        // (those whose R class some AAR's classes.jar refers to; an R.java holds every resource, so skip the rest)
        StringBuilder sArgs = new StringBuilder();
        for (Path aar : aars) {
            // fixAar creates directories only for files it writes, so a res/ with no files, or
            // only newer-API folders, leaves no folder here.
            Path r = out.resolve(aar.getFileName()).resolve("res");
            if (Files.isDirectory(r)) sArgs.append("-S ").append(r.toAbsolutePath()).append(' ');  // empty res/ folders are skipped
        }
        // The compat folder always comes last, after every library folder.
        sArgs.append("-S ").append(out.resolve("_compat/res").toAbsolutePath());
        List<byte[]> classes = new ArrayList<>();
        // Depth 3 reaches IN_DIR/NAME/classes.jar (depth 2) and jars one level deeper, such as
        // NAME/libs/x.jar.
        try (var st = Files.walk(in, 3)) {
            for (Path j : (Iterable<Path>) st.filter(x -> x.toString().endsWith(".jar"))::iterator) {
                try (var z = new java.util.zip.ZipFile(j.toFile())) {
                    for (var en : Collections.list(z.entries())) {
                        String n = en.getName();
                        // R classes themselves are skipped, since each names its own package and
                        // would mark every package as used.
                        if (n.endsWith(".class") && !n.contains("/R$") && !n.endsWith("/R.class"))
                            classes.add(z.getInputStream(en).readAllBytes());
                    }
                }
            }
        }
        Set<String> pkgs = new TreeSet<>();
        for (Path aar : aars) {
            Path mf = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            // Manifests without a package attribute are skipped on the next line.
            String pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(mf.toFile())
                    .getDocumentElement().getAttribute("package");
            if (pkg.isEmpty()) continue;
            // Class files name nested R classes as "pkg/R$id" and the R class itself in
            // descriptors as "Lpkg/R;"; for androidx.core the needles are "androidx/core/R$" and
            // "androidx/core/R;", searched as raw bytes, which match the constant pool for these
            // ASCII names.
            byte[] a = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
            byte[] b = (pkg.replace('.', '/') + "/R;").getBytes(StandardCharsets.UTF_8);
            // One hit is enough to add the package.
            for (byte[] c : classes) if (contains(c, a) || contains(c, b)) { pkgs.add(pkg); break; }
        }
        // Each extra argument may hold several packages split by colon or comma: "a.b:c.d" adds
        // a.b and c.d.
        for (int i = 5; i < args.length; i++) pkgs.addAll(Arrays.asList(args[i].split("[:,]")));
        // Drops the empty entries that doubled or trailing separators leave.
        pkgs.remove("");
        Properties props = new Properties();
        props.setProperty("aapt.lib.res", sArgs.toString());
        props.setProperty("aapt.extra.packages", String.join(":", pkgs));
        try (OutputStream os = Files.newOutputStream(out.resolve("aapt.properties"))) { props.store(os, "written by AarResFix"); }
        System.out.println("AarResFix: " + aars.size() + " AAR res folders, " + changes + " changes " + stats
                + ", compat attrs " + compatAttrs);
    }

    /**
     * Brute-force byte search: for each start offset the inner loop compares every needle byte and
     * jumps to the next offset on the first mismatch; a needle longer than hay gives false without
     * a comparison.
     */
    static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }

    /**
     * Bumps both the total and the per-kind tally shown in main's summary.
     */
    static void count(String what) { changes++; stats.merge(what, 1, Integer::sum); }

    static void loadFramework(String aapt, String apk) throws Exception {
        // Merges stderr into stdout so that a single reader drains everything and the process
        // cannot stall on a full error pipe.
        Process p = new ProcessBuilder(aapt, "dump", "resources", apk).redirectErrorStream(true).start();
        // Records only framework entries whose ids start with 0x01 and whose flags equal exactly
        // 0x40000000; "spec resource 0x01010000 android:attr/theme: flags=0x40000000" would add
        // theme under attr.
        Pattern spec = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-z-]+)/(\\S+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (m.find()) fw.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
            }
        }
        // An empty map also counts as failure; otherwise every framework reference would look
        // unknown and be dropped.
        if (p.waitFor() != 0 || fw.isEmpty()) throw new IllegalStateException("aapt dump of " + apk + " failed");
    }

    /**
     * A type absent from the dump makes every name of that type unknown.
     */
    static boolean known(String type, String name) {
        Set<String> s = fw.get(type);
        return s != null && s.contains(name);
    }

    /** true if every framework reference in the text is public in framework-res */
    static boolean refsKnown(String text) {
        // Text without "android:" cannot reference the framework, so it passes without running the
        // regex.
        if (text == null || !text.contains("android:")) return true;
        Matcher m = REF.matcher(text);
        while (m.find()) {
            String type = m.group(2);
            // A type-less @android:name is skipped; a type-less ?android:name is taken as an attr.
            if (type == null) type = m.group(1).equals("?") ? "attr" : null;
            if (type == null) continue;
            // Any "@+" in the text lets android id references through, because "@+android:id/x"
            // declares the id rather than referencing it.
            if (type.equals("id") && text.contains("@+")) continue;
            // The first unknown reference fails the whole text: "?android:attr/lStar" returns
            // false when the dump lacks lStar.
            if (!known(type, m.group(3))) return false;
        }
        return true;
    }

    static void fixAar(Path res, Path outRes) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        // Collects every file, including those in newer-API folders, which are removed only after
        // the macro pass.
        try (var st = Files.walk(res)) { st.filter(Files::isRegularFile).forEach(files::add); }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness gives fixXml the namespace URI and local name of each attribute.
        f.setNamespaceAware(true);
        // pass 1: collect macros
        for (Path file : files) {
            // Macros come from every values folder of this library only; the map is per library,
            // and a later macro with the same name overwrites an earlier one.
            if (!file.getParent().getFileName().toString().startsWith("values") || !file.toString().endsWith(".xml")) continue;
            Document d = f.newDocumentBuilder().parse(file.toFile());
            NodeList ms = d.getElementsByTagName("macro");
            for (int i = 0; i < ms.getLength(); i++) {
                Element e = (Element) ms.item(i);
                macros.put(e.getAttribute("name"), e.getTextContent().trim());
            }
        }
        // folders for an API newer than the framework (values-v31, color-v31, ...) are left out whole:
        // they only add variants for newer devices, and their own references stay consistent that way
        files.removeIf(file -> {
            // Matches a -vN qualifier ending the folder name or followed by another: values-v31
            // and values-night-v31 both give 31.
            Matcher api = Pattern.compile("-v(\\d+)(?:-|$)").matcher(file.getParent().getFileName().toString());
            if (api.find() && Integer.parseInt(api.group(1)) > FW_API) { count("file-in-newer-api-folder"); return true; }
            return false;
        });
        for (Path file : files) {
            // Keeps the file's path relative to res/.
            Path target = outRes.resolve(res.relativize(file).toString());
            Files.createDirectories(target.getParent());
            if (!file.toString().endsWith(".xml")) {
                // Non-XML files such as images are copied byte for byte, replacing any earlier
                // output.
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            Document d = f.newDocumentBuilder().parse(file.toFile());
            String dir = file.getParent().getFileName().toString();
            // Any folder starting with "values", such as values-night, is handled as value
            // resources.
            boolean values = dir.startsWith("values");
            // fixXml's count of dropped nodes is not used here.
            if (values) fixValues(d, macros); else fixXml(d.getDocumentElement(), macros);
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            try (OutputStream os = Files.newOutputStream(target)) {
                t.transform(new DOMSource(d), new StreamResult(os));
            }
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        for (int i = 0; i < 10 && s != null && s.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // quoteReplacement makes $ and \ in a macro value literal instead of group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(sb);
            if (sb.toString().equals(s)) break;
            s = sb.toString();
            count("macro-ref");
        }
        return s;
    }

    /**
     * Rewrites text and CDATA nodes at any depth below n; attribute values are handled separately
     * in fixXml.
     */
    static void expandTextMacros(Node n, Map<String, String> macros) {
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE) {
                String v = c.getNodeValue();
                if (v.contains("@macro/")) c.setNodeValue(expandMacros(v, macros));
            } else if (c.getNodeType() == Node.ELEMENT_NODE) {
                expandTextMacros(c, macros);
            }
        }
    }

    /**
     * Returns a snapshot, so callers can remove or replace children while iterating, which a walk
     * over live siblings would disturb.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == Node.ELEMENT_NODE) l.add((Element) c);
        return l;
    }

    static void fixValues(Document d, Map<String, String> macros) {
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            // Its value was already recorded in pass 1, so the element itself can go.
            if (tag.equals("macro")) { root.removeChild(e); count("macro"); continue; }
            // Expansion comes first so the % test and the reference checks below see the final
            // text.
            expandTextMacros(e, macros);
            // <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">50%</item>.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                // aapt v1: "Fraction types not allowed" in <dimen>
                Element item = d.createElement("item");
                item.setAttribute("name", e.getAttribute("name"));
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                count("fraction-dimen");
                continue;
            }
            if (tag.equals("id")) {
                // The new item carries only type and name; any text or children of the old <id>
                // are not kept.
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                count("id-tag");
                continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    if (!a.getTagName().equals("attr")) continue;
                    String name = a.getAttribute("name");
                    // The first attr with a given name wins; later ones are removed.
                    if (!seen.add(name)) { e.removeChild(a); count("dup-styleable-attr"); continue; }
                    if (name.startsWith("android:")) {
                        if (a.hasAttribute("format")) { a.removeAttribute("format"); count("android-attr-format"); }
                        String n = name.substring(8);
                        // A missing android:lStar becomes android_lStar, loses its enum or flag
                        // children, and is declared once in compat_attrs.xml.
                        if (!known("attr", n)) {
                            a.setAttribute("name", "android_" + n);
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                            compatAttrs.add("android_" + n);
                            count("styleable-android-attr-renamed");
                        }
                    }
                }
                // Styleables never reach the reference check at the end of the loop.
                continue;
            }
            if (tag.equals("style")) {
                for (Element item : children(e)) {
                    String name = item.getAttribute("name");
                    // An item is dropped if it sets an unknown framework attr, as <item
                    // name="android:lStar"> does, or if its value references an unknown framework
                    // resource.
                    boolean bad = name.startsWith("android:") && !known("attr", name.substring(8));
                    if (!bad) bad = !refsKnown(item.getTextContent());
                    if (bad) {
                        e.removeChild(item);
                        count("style-item");
                        LOG.println("dropped style item " + e.getAttribute("name") + " " + name + " = " + item.getTextContent().trim());
                    }
                }
                continue;
            }
            // A top-level android: attr loses its format like one inside a styleable, then still
            // goes through the reference check.
            if (tag.equals("attr") && e.getAttribute("name").startsWith("android:") && e.hasAttribute("format")) {
                e.removeAttribute("format");
                count("android-attr-format");
            }
            // These tags are always kept.
            if (tag.equals("public") || tag.equals("eat-comment") || tag.equals("skip")) continue;
            // Any other element whose text names an unknown framework resource is removed whole.
            if (!refsKnown(e.getTextContent())) {
                root.removeChild(e);
                count("value-resource");
                if (LOG != null) LOG.println("dropped " + d.getDocumentURI() + " " + tag + " " + e.getAttribute("name") + " = " + e.getTextContent().trim());
            }
        }
    }

    /**
     * Returns how many attributes and elements were removed in this subtree.
     */
    static int fixXml(Element e, Map<String, String> macros) {
        int dropped = 0;
        NamedNodeMap attrs = e.getAttributes();
        // Removal waits until after the scan, because the NamedNodeMap is live and removing during
        // the index loop would skip entries.
        List<Attr> remove = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue();
            // The assignment updates v as well, so the checks below see the expanded value.
            if (v.contains("@macro/")) a.setValue(v = expandMacros(v, macros));
            // aapt v1 does not accept a forward reference "@id/x" to an id declared further down
            if (v.startsWith("@id/")) { a.setValue(v = "@+id/" + v.substring(4)); count("id-forward-ref"); }
            // An android: attribute is removed if the framework lacks its name; any attribute is
            // removed if its value references an unknown framework resource.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !known("attr", a.getLocalName())) remove.add(a);
            else if (!refsKnown(v)) remove.add(a);
        }
        for (Attr a : remove) {
            dropped++;
            e.removeAttributeNode(a);
            count("xml-attr");
            LOG.println("dropped attribute " + e.getOwnerDocument().getDocumentURI() + " " + a.getName() + "=" + a.getValue());
        }
        // <aapt:attr name="android:X"> children name attributes too
        if ("attr".equals(e.getLocalName()) && e.getAttribute("name").startsWith("android:")
                && !known("attr", e.getAttribute("name").substring(8))) {
            // The removed element's children are not visited, and it adds one to the count.
            e.getParentNode().removeChild(e);
            count("aapt-attr");
            return dropped + 1;
        }
        expandTextMacros(e, macros);
        // Iterates a snapshot, so a child <aapt:attr> can remove itself without disturbing the
        // loop.
        for (Element c : children(e)) dropped += fixXml(c, macros);
        return dropped;
    }
}
