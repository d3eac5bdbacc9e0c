/*
 * SAX handler that builds a province, city and district tree from XML. startDocument resets the
 * result list. startElement creates provinces and cities and adds districts, and characters
 * collects the city's text name. endElement then attaches each finished city to its province and
 * each province to the list. State carries across callbacks, so a district must sit inside a city
 * and a city inside a province.
 */
package com.talrera.common.module.city.handler;

import com.talrera.common.module.city.model.CityModel;
import com.talrera.common.module.city.model.DistrictModel;
import com.talrera.common.module.city.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 省市XML解析
 */
public class XmlParserCityHandler extends DefaultHandler {

	private List<ProvinceModel> provinceList;
	private ProvinceModel provinceModel;
	private CityModel cityModel;
	private String tagName = null;
	private StringBuilder cityName = new StringBuilder();

	public List<ProvinceModel> getDataList() {
		return provinceList;
	}
	
	@Override
	public void startDocument() throws SAXException {
		provinceList = new ArrayList<ProvinceModel>();
	}
	
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
	
		if (name.equals("province")) {
			provinceModel = new ProvinceModel();
			// The province name is the first attribute, whatever that attribute is called.
			provinceModel.setName(attributes.getValue(0));
			provinceModel.setCityList(new ArrayList<CityModel>());
		}
		
		if (name.equals("city")) {
			cityModel = new CityModel();
			cityModel.setDistrictList(new ArrayList<DistrictModel>());
			// Text can arrive over several characters calls, so the buffer is cleared here and
			// filled until the city closes.
			cityName.setLength(0);
			tagName = name;
		}
		if (name.equals("district")) {
			cityModel.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		
		if (name.equals("city")) {
			provinceModel.getCityList().add(cityModel);
			tagName = null;
		} else if (name.equals("province")) {
			provinceList.add(provinceModel);
		}
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		
		if (tagName != null) {
			String name = new String(ch, start, length);
			
			if (tagName.equals("city")) {
				cityName.append(name);
				// Trimming drops the whitespace around nested district elements, since tagName
				// stays city until endElement resets it.
				cityModel.setName(cityName.toString().trim());
				
			} 
		}
	}
}
