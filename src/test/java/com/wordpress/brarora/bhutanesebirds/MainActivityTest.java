package com.wordpress.brarora.bhutanesebirds;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void showsAllBirdsOfTheBundledDatabase() {
        MainActivity main = startMain().get();
        assertEquals("All Birds (7)", main.getTitle().toString());
    }
}
