/*
 * Robolectric tests of the local dictionary helpers: the menu helper answers by level, parent and
 * id, and the site helper by id. Rows are parsed from lenient JSON with Gson, without quoted keys.
 */
package com.rensaNex.db.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.db.entity.SiteDictionary;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryHelperTest {

    /**
     * The TypeToken keeps the element type, so Gson builds a list of entities and not of maps.
     */
    private static <T> List<T> fromJson(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private static List<String> ids(List<AppMenuDictionary> menus) {
        List<String> ids = new ArrayList<>();
        for (AppMenuDictionary menu : menus) {
            ids.add(menu.getId());
        }
        return ids;
    }

    @Test
    public void menuHelperAnswersByLevelAndParent() {
        AppMenuDictionaryHelper helper = new AppMenuDictionaryHelper();
        // After the second insert, the menu old is no longer found, so insertOrReplace must leave
        // nothing from the earlier list.
        helper.insertOrReplace(fromJson("[{id:'old',level:2}]", new TypeToken<List<AppMenuDictionary>>() {}));
        helper.insertOrReplace(fromJson("[{id:'1',level:0,operate:5,arg0:'12'},{id:'2',level:0,operate:8},"
                + "{id:'12',level:1,head_id:'1',operate:1,arg1:'park'},{id:'11',level:1,head_id:'1'},"
                + "{id:'21',level:1,head_id:'2'},{id:'h1',level:2,head_id:'1'},{id:'t1',level:3,head_id:'1'}]",
                new TypeToken<List<AppMenuDictionary>>() {}));

        // Menu 1's level-1 children come back in the order given, 12 then 11; level 2 feeds
        // getHotRecomment and level 3 getThemeLook. Of the two top-level menus,
        // getPopupMenuListMode returns only 1.
        assertEquals("[12, 11]", ids(helper.getLevel2MenuList("1")).toString());
        assertEquals("[h1]", ids(helper.getHotRecomment()).toString());
        assertEquals("[t1]", ids(helper.getThemeLook()).toString());
        assertEquals("[1]", ids(helper.getPopupMenuListMode()).toString());
        // Menu 1's arg0 holds the id 12, and that menu's arg1 is park.
        assertEquals("park", helper.getMenuById(helper.getMenuById("1").getArg0()).getArg1());
        assertNull(helper.getMenuById("old"));
    }

    @Test
    public void siteHelperFindsTheStoredTag() {
        SiteDictionaryHelper helper = new SiteDictionaryHelper();
        // 1 and 1_en are separate ids, so each stored tag is found only by its own id, and an
        // unknown id gives null.
        helper.insertOrReplace(fromJson("[{id:'1',tag:'电话'},{id:'1_en',tag:'Phone'}]", new TypeToken<List<SiteDictionary>>() {}));

        assertEquals("Phone", helper.findById("1_en").getTag());
        assertNull(helper.findById("9"));
    }
}
