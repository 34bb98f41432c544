/*
 * Writes a binding for every layout file, though the data-binding compiler writes one only for
 * layouts rooted in a layout tag; each gets just a constructor, without the compiler's static
 * inflate and bind.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the data-binding compiler (which needs Gradle): for every layout in res/layout it
 * writes com.brivofen.kuka.databinding.<CamelName>Binding, with one public final field per view
 * that has an android:id (included layouts too), filled by findViewById on the root view.
 * Run: java BindingGenerator.java <res dir> <output source dir>
 */
public class BindingGenerator {
    public static void main(String[] args) throws Exception {
        File out = new File(args[1], "com/brivofen/kuka/databinding");
        out.mkdirs();
        File[] layouts = new File(args[0], "layout").listFiles((d, n) -> n.endsWith(".xml"));
        for (File layout : layouts) {
            String className = camel(layout.getName().replace(".xml", ""), true) + "Binding";
            Map<String, String> views = new LinkedHashMap<>();
            collect(layout, views);
            StringBuilder s = new StringBuilder("package com.brivofen.kuka.databinding;\n\n")
                    .append("public class ").append(className).append(" extends androidx.databinding.ViewDataBinding {\n");
            views.forEach((id, type) -> s.append("    public final ").append(type).append(' ').append(camel(id, false)).append(";\n"));
            s.append("\n    public ").append(className).append("(android.view.View root) {\n        super(root);\n");
            views.forEach((id, type) -> s.append("        ").append(camel(id, false)).append(" = root.findViewById(com.brivofen.kuka.R.id.").append(id).append(");\n"));
            s.append("    }\n}\n");
            Files.write(new File(out, className + ".java").toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The views with an id in a layout, and in the layouts it includes. */
    private static void collect(File layout, Map<String, String> views) throws Exception {
        NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layout).getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            String id = e.getAttribute("android:id");
            if (id.startsWith("@+id/") || id.startsWith("@id/")) {
                views.putIfAbsent(id.substring(id.indexOf('/') + 1), viewType(e.getTagName()));
            }
            if (e.getTagName().equals("include")) {
                // Included views become fields here; the compiler instead gives an include with an
                // id one field of the included layout's binding type.
                collect(new File(layout.getParentFile(), e.getAttribute("layout").replace("@layout/", "") + ".xml"), views);
            }
        }
    }

    private static String viewType(String tag) {
        if (tag.contains(".")) {
            return tag;
        }
        switch (tag) {
            case "include":
            case "View":
                return "android.view.View";
            case "ViewGroup":
            case "ViewStub":
            case "SurfaceView":
                return "android.view." + tag;
            case "WebView":
                return "android.webkit.WebView";
            default:
                return "android.widget." + tag;
        }
    }

    private static String camel(String snake, boolean upperFirst) {
        StringBuilder s = new StringBuilder();
        boolean upper = upperFirst;
        for (char c : snake.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                s.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return s.toString();
    }
}
