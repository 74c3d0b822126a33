/*
 * Tests JSON writing through the chained e2_2 methods, the validity and depth rules that writing
 * keeps, a server URL with its headers, and one process-wide package list. Output goes to a
 * StringWriter, so each test compares the exact text.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.StringWriter;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonAndStateTest {
   private final StringWriter out = new StringWriter();

   @Test
   public void writesEveryKindOfValue() {
      u3_2 writer = new u3_2(out, 3);
      Map<String, Object> map = new LinkedHashMap<>();
      map.put("k", Arrays.asList(1, null, 'c'));
      // 'c' is a Character, neither Boolean nor Number, so it is expected as the string "c"; null
      // list items are written as null.
      writer.r().i("s").m("x").i("t").j(true).i("b").c(false).i("l").d(5).i("n").g(1.5).i("d").h(2.0)
              .i("z").e().i("arr").k().d(1).m("y").f().i("map").a(null, map).q();
      assertEquals("{\"s\":\"x\",\"t\":true,\"b\":false,\"l\":5,\"n\":1.5,\"d\":2.0,\"z\":null,"
              + "\"arr\":[1,\"y\"],\"map\":{\"k\":[1,null,\"c\"]}}", out.toString());
   }

   @Test
   public void keepsTheJsonRules() {
      u3_2 writer = new u3_2(out, 3);
      writer.k();
      // Outside lenient mode, non-finite numbers are refused by both the double and the Number
      // methods.
      assertThrows(IllegalArgumentException.class, () -> writer.h(Double.NaN));
      assertThrows(IllegalArgumentException.class, () -> writer.g(Double.POSITIVE_INFINITY));
      writer.s(true);
      // In lenient mode NaN is written bare; the name a is still pending, so it is missing from
      // the output checked below.
      writer.h(Double.NaN).m("a\"b\\c\nd").r().i("a");
      // A second name is refused while the first is still pending.
      assertThrows(IllegalStateException.class, () -> writer.i("b"));
      // Closing an array while an object is open is a nesting error.
      assertThrows(IllegalStateException.class, writer::f);
      assertEquals("[NaN,\"a\\\"b\\\\c\\nd\",{", out.toString());

      StringWriter shallow = new StringWriter();
      // Depth limit 1: the outer list opens an array, but the inner list is written as its string.
      new u3_2(shallow, 1).a(null, List.of(List.of(1)));
      assertEquals("[\"[1]\"]", shallow.toString());
   }

   @Test
   public void keepsAServerUrl() throws Exception {
      HashMap<String, String> headers = new HashMap<>();
      u3_2 server = new u3_2("https://example.com/api/1", headers);
      assertEquals(new URL("https://example.com/api/1"), server.b);
      assertSame(headers, server.c);
      // An unknown URL scheme is rejected with IllegalArgumentException.
      assertThrows(IllegalArgumentException.class, () -> new u3_2("nope://host", headers));
      assertEquals("url is required",
              assertThrows(NullPointerException.class, () -> new u3_2((String) null, headers)).getMessage());
   }

   @Test
   public void keepsOneSharedPackageList() {
      u3_2 list = u3_2.w();
      // Repeated w() calls return the same instance.
      assertSame(list, u3_2.w());
      int before = ((Set) list.c).size();
      list.t("pkg", "1.0");
      // The same name and version twice adds only one entry; a new version for the same name adds
      // another.
      list.t("pkg", "1.0");
      assertEquals(before + 1, ((Set) list.c).size());
      list.t("pkg", "2.0");
      assertEquals(before + 2, ((Set) list.c).size());
   }
}
