// Stand-in for the servers the app talks to (the portal API and content hosts), which can't be had.
// Binary content made in code: placeholder images (PNG/JPEG through javax.imageio), marker images,
// a binary glTF 2.0 house model with kv_<n>_<room>_<x> window meshes, and small PDF documents.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Assets {
    private Assets() {}

    static {
        System.setProperty("java.awt.headless", "true");
    }

    // ---------------------------------------------------------------- images

    /** "png", "jpg" or null from a file name. */
    static String imageFormat(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "jpg";
        return null;
    }

    static String contentType(String format) { return "png".equals(format) ? "image/png" : "image/jpeg"; }

    private static Color colourOf(String key) {
        int h = key.hashCode();
        float hue = ((h >>> 8) & 0xffff) / 65535f;
        return Color.getHSBColor(hue, 0.35f, 0.80f);
    }

    /** A solid colour picture; the colour follows the key, so one URL always gives the same image. */
    static byte[] placeholder(String key, String format, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colourOf(key));
        g.fillRect(0, 0, width, height);
        g.dispose();
        return encode(img, format);
    }

    /**
     * A marker for AR image tracking: a white card with a thick black frame and a few solid
     * shapes placed from the name, so each marker differs and has corners to track.
     */
    static byte[] marker(String key, String format) {
        int size = 512;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, size, 40);
        g.fillRect(0, size - 40, size, 40);
        g.fillRect(0, 0, 40, size);
        g.fillRect(size - 40, 0, 40, size);
        long seed = key.hashCode() * 0x9E3779B97F4A7C15L;
        for (int i = 0; i < 7; i++) {
            seed = seed * 6364136223846793005L + 1442695040888963407L;
            int x = 60 + (int) ((seed >>> 33) % 300);
            int y = 60 + (int) ((seed >>> 17) % 300 + 300) % 300;
            int s = 40 + (int) ((seed >>> 45) % 80);
            g.setColor(i % 2 == 0 ? Color.BLACK : colourOf(key + i).darker());
            if (i % 3 == 0) g.fillOval(x, y, s, s);
            else if (i % 3 == 1) g.fillRect(x, y, s, s / 2 + 10);
            else g.fillPolygon(new int[] {x, x + s, x + s / 2}, new int[] {y + s, y + s, y}, 3);
        }
        g.dispose();
        return encode(img, format);
    }

    private static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!ImageIO.write(img, format, out)) throw new IOException("no ImageIO writer for " + format);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** True for JPEG, PNG, GIF, WebP or HEIF/HEIC magic numbers. */
    static boolean isImage(byte[] b) {
        if (b.length >= 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8 && (b[2] & 0xff) == 0xFF) return true;
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return true;
        if (b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return true;
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E')
            return true;
        return b.length >= 12 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p';
    }

    // ---------------------------------------------------------------- glb

    private static final float WINDOW_W = 1.2f, WINDOW_H = 1.5f, WINDOW_D = 0.1f;
    private static final float FLOOR_H = 3.0f, WINDOW_STEP = 1.8f, FLAT_GAP = 0.8f, DEPTH = 12f;

    /** Window rooms per flat by room count; room codes contain no '_' so names split in four. */
    static List<String> windowRooms(int rooms) {
        List<String> out = new ArrayList<>();
        out.add("kitchen");
        out.add("living");
        for (int i = 1; i < rooms; i++) out.add("bedroom");
        if (rooms == 0) out.remove(0); // a studio shows one living-room window
        return out;
    }

    /**
     * A binary glTF 2.0 house: node 0 "building" with a box mesh, and as its children one node per
     * window named kv_<flat number>_<room>_<index>, each with its own box mesh of the same name.
     * Windows sit on the front (+Z) wall: a floor per storey, flats side by side in number order.
     * flats holds {number, rooms, floor}.
     */
    static byte[] glb(String projectId, List<int[]> flats) {
        List<int[]> sorted = new ArrayList<>(flats);
        sorted.sort(Comparator.<int[]>comparingInt(f -> f[2]).thenComparingInt(f -> f[0]));
        Map<Integer, Integer> slotInFloor = new HashMap<>();
        int maxSlots = 1, maxWindows = 1, maxFloor = 1;
        for (int[] f : sorted) {
            int slot = slotInFloor.merge(f[2], 1, Integer::sum);
            maxSlots = Math.max(maxSlots, slot);
            maxWindows = Math.max(maxWindows, windowRooms(f[1]).size());
            maxFloor = Math.max(maxFloor, f[2]);
        }
        float flatWidth = maxWindows * WINDOW_STEP + FLAT_GAP;
        float width = maxSlots * flatWidth + FLAT_GAP;
        float height = (maxFloor + 1) * FLOOR_H;

        // Geometry: the index list and normals are shared by every box; positions are per mesh.
        ByteArrayOutputStream bin = new ByteArrayOutputStream();
        JsonArray bufferViews = new JsonArray(), accessors = new JsonArray(), meshes = new JsonArray(),
                nodes = new JsonArray();
        int indicesAcc = addAccessor(bin, bufferViews, accessors, boxIndices(), 5123, "SCALAR", 36, 34963, null, null);
        int normalsAcc = addAccessor(bin, bufferViews, accessors, boxNormals(), 5126, "VEC3", 24, 34962, null, null);

        JsonObject building = new JsonObject();
        building.addProperty("name", "building");
        building.addProperty("mesh", addBoxMesh(bin, bufferViews, accessors, meshes, "building",
                new float[] {-width / 2, 0, -DEPTH / 2}, new float[] {width / 2, height, DEPTH / 2}, indicesAcc, normalsAcc, 0));
        nodes.add(building);
        JsonArray children = new JsonArray();

        Map<Integer, Integer> slotSeen = new HashMap<>();
        for (int[] f : sorted) {
            int slot = slotSeen.merge(f[2], 1, Integer::sum) - 1;
            List<String> rooms = windowRooms(f[1]);
            Map<String, Integer> roomIndex = new HashMap<>();
            for (int w = 0; w < rooms.size(); w++) {
                String room = rooms.get(w);
                int idx = roomIndex.merge(room, 1, Integer::sum);
                String name = "kv_" + f[0] + "_" + room + "_" + idx;
                float x = -width / 2 + FLAT_GAP + slot * flatWidth + w * WINDOW_STEP + WINDOW_STEP / 2;
                float y = f[2] * FLOOR_H + FLOOR_H / 2;
                float z = DEPTH / 2 + WINDOW_D / 2 + 0.01f;
                JsonObject node = new JsonObject();
                node.addProperty("name", name);
                node.addProperty("mesh", addBoxMesh(bin, bufferViews, accessors, meshes, name,
                        new float[] {-WINDOW_W / 2, -WINDOW_H / 2, -WINDOW_D / 2},
                        new float[] {WINDOW_W / 2, WINDOW_H / 2, WINDOW_D / 2}, indicesAcc, normalsAcc, 1));
                node.add("translation", floats(x, y, z));
                JsonObject extras = new JsonObject();
                extras.addProperty("flat", f[0]);
                extras.addProperty("room", room);
                extras.addProperty("floor", f[2]);
                node.add("extras", extras);
                children.add(nodes.size());
                nodes.add(node);
            }
        }
        if (!children.isEmpty()) building.add("children", children);

        JsonObject gltf = new JsonObject();
        JsonObject asset = new JsonObject();
        asset.addProperty("version", "2.0");
        asset.addProperty("generator", "eristavi stub server (placeholder model of " + projectId + ")");
        gltf.add("asset", asset);
        gltf.addProperty("scene", 0);
        JsonObject scene = new JsonObject();
        scene.addProperty("name", projectId);
        JsonArray roots = new JsonArray();
        roots.add(0);
        scene.add("nodes", roots);
        JsonArray scenes = new JsonArray();
        scenes.add(scene);
        gltf.add("scenes", scenes);
        gltf.add("nodes", nodes);
        gltf.add("meshes", meshes);
        JsonArray materials = new JsonArray();
        materials.add(material("facade", 0.82f, 0.80f, 0.76f, 1f));
        materials.add(material("window", 0.35f, 0.55f, 0.75f, 1f));
        gltf.add("materials", materials);
        gltf.add("accessors", accessors);
        gltf.add("bufferViews", bufferViews);
        byte[] binBytes = pad(bin.toByteArray(), (byte) 0);
        JsonObject buffer = new JsonObject();
        buffer.addProperty("byteLength", binBytes.length);
        JsonArray buffers = new JsonArray();
        buffers.add(buffer);
        gltf.add("buffers", buffers);

        byte[] json = pad(new Gson().toJson(gltf).getBytes(StandardCharsets.UTF_8), (byte) ' ');
        int total = 12 + 8 + json.length + 8 + binBytes.length;
        ByteBuffer out = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(0x46546C67).putInt(2).putInt(total);          // "glTF", version 2, length
        out.putInt(json.length).putInt(0x4E4F534A).put(json);     // JSON chunk
        out.putInt(binBytes.length).putInt(0x004E4942).put(binBytes); // BIN chunk
        return out.array();
    }

    private static JsonObject material(String name, float r, float g, float b, float a) {
        JsonObject m = new JsonObject();
        m.addProperty("name", name);
        JsonObject pbr = new JsonObject();
        pbr.add("baseColorFactor", floats(r, g, b, a));
        pbr.addProperty("metallicFactor", 0.0);
        pbr.addProperty("roughnessFactor", 0.8);
        m.add("pbrMetallicRoughness", pbr);
        return m;
    }

    private static int addBoxMesh(ByteArrayOutputStream bin, JsonArray views, JsonArray accessors, JsonArray meshes,
                                  String name, float[] min, float[] max, int indicesAcc, int normalsAcc, int material) {
        int pos = addAccessor(bin, views, accessors, boxPositions(min, max), 5126, "VEC3", 24, 34962, min, max);
        JsonObject attrs = new JsonObject();
        attrs.addProperty("POSITION", pos);
        attrs.addProperty("NORMAL", normalsAcc);
        JsonObject prim = new JsonObject();
        prim.add("attributes", attrs);
        prim.addProperty("indices", indicesAcc);
        prim.addProperty("material", material);
        prim.addProperty("mode", 4);
        JsonArray prims = new JsonArray();
        prims.add(prim);
        JsonObject mesh = new JsonObject();
        mesh.addProperty("name", name);
        mesh.add("primitives", prims);
        meshes.add(mesh);
        return meshes.size() - 1;
    }

    private static int addAccessor(ByteArrayOutputStream bin, JsonArray views, JsonArray accessors, byte[] data,
                                   int componentType, String type, int count, int target, float[] min, float[] max) {
        int offset = bin.size();
        bin.writeBytes(data);
        while (bin.size() % 4 != 0) bin.write(0);
        JsonObject view = new JsonObject();
        view.addProperty("buffer", 0);
        view.addProperty("byteOffset", offset);
        view.addProperty("byteLength", data.length);
        view.addProperty("target", target);
        views.add(view);
        JsonObject acc = new JsonObject();
        acc.addProperty("bufferView", views.size() - 1);
        acc.addProperty("componentType", componentType);
        acc.addProperty("count", count);
        acc.addProperty("type", type);
        if (min != null) acc.add("min", floats(min));
        if (max != null) acc.add("max", floats(max));
        accessors.add(acc);
        return accessors.size() - 1;
    }

    private static JsonArray floats(float... v) {
        JsonArray a = new JsonArray();
        for (float f : v) a.add(f);
        return a;
    }

    // Six faces, four corners each (so every face has its own normal), two triangles per face.
    private static final int[][] FACE_CORNERS = {
            {3, 7, 5, 1}, {6, 2, 0, 4}, // +X, -X  (corner bit 0 = x, bit 1 = y, bit 2 = z),
            {6, 7, 3, 2}, {0, 1, 5, 4}, // +Y, -Y  counter-clockwise seen from outside
            {7, 6, 4, 5}, {2, 3, 1, 0}, // +Z, -Z
    };
    private static final float[][] FACE_NORMALS = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    private static byte[] boxPositions(float[] min, float[] max) {
        ByteBuffer b = ByteBuffer.allocate(24 * 12).order(ByteOrder.LITTLE_ENDIAN);
        for (int[] face : FACE_CORNERS)
            for (int c : face) {
                b.putFloat((c & 1) != 0 ? max[0] : min[0]);
                b.putFloat((c & 2) != 0 ? max[1] : min[1]);
                b.putFloat((c & 4) != 0 ? max[2] : min[2]);
            }
        return b.array();
    }

    private static byte[] boxNormals() {
        ByteBuffer b = ByteBuffer.allocate(24 * 12).order(ByteOrder.LITTLE_ENDIAN);
        for (float[] n : FACE_NORMALS) for (int i = 0; i < 4; i++) b.putFloat(n[0]).putFloat(n[1]).putFloat(n[2]);
        return b.array();
    }

    private static byte[] boxIndices() {
        ByteBuffer b = ByteBuffer.allocate(36 * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int f = 0; f < 6; f++) {
            int o = f * 4;
            for (int i : new int[] {o, o + 1, o + 2, o, o + 2, o + 3}) b.putShort((short) i);
        }
        return b.array();
    }

    private static byte[] pad(byte[] data, byte fill) {
        int len = (data.length + 3) & ~3;
        if (len == data.length) return data;
        byte[] out = java.util.Arrays.copyOf(data, len);
        for (int i = data.length; i < len; i++) out[i] = fill;
        return out;
    }

    // ---------------------------------------------------------------- pdf

    /**
     * A one-page PDF 1.4. The page text uses the standard Helvetica font, which has no Cyrillic, so
     * the lines are transliterated; the document title in the Info dictionary keeps the Russian
     * text (UTF-16BE).
     */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT\n/F1 16 Tf\n56 780 Td\n20 TL\n");
        boolean first = true;
        for (String line : lines) {
            content.append('(').append(pdfEscape(translit(line))).append(") Tj T*\n");
            if (first) {
                content.append("/F1 11 Tf\n");
                first = false;
            }
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);

        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>");
        objects.add("<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "endstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Title <" + utf16Hex(title) + "> /Producer (eristavi stub server) >>");

        StringBuilder pdf = new StringBuilder("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = pdf.length(); // ISO-8859-1: one char per byte
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfEscape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static String utf16Hex(String s) {
        StringBuilder sb = new StringBuilder("FEFF");
        for (byte b : s.getBytes(StandardCharsets.UTF_16BE)) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    private static final String CYR = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    private static final String[] LAT = {"a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "y", "k", "l", "m", "n",
            "o", "p", "r", "s", "t", "u", "f", "kh", "ts", "ch", "sh", "shch", "", "y", "", "e", "yu", "ya"};

    static String translit(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            int i = CYR.indexOf(Character.toLowerCase(c));
            if (i >= 0) {
                String l = LAT[i];
                sb.append(Character.isUpperCase(c) && !l.isEmpty() ? Character.toUpperCase(l.charAt(0)) + l.substring(1) : l);
            } else if (c == '№') sb.append("No.");
            else if (c == '—' || c == '–') sb.append('-');
            else if (c == '«' || c == '»') sb.append('"');
            else if (c < 0x20 || c > 0x7e) sb.append(c == '\u00a0' ? ' ' : '?');
            else sb.append(c);
        }
        return sb.toString();
    }
}
